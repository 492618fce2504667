/*
 * Turns nullable credit counts into a CreditsLeftView and logs the inputs and the outcome through
 * Timber under a WalletFlow tag. It holds no state, so each call stands alone.
 */
package unnamed

import timber.log.Timber

/**
 * UseCase que observa os créditos do usuário
 * Retorna null se creditsAvailable ou totalCredits forem nulos, ou se totalCredits <= 0
 */
class UserCreditsObserver() {
    suspend operator fun invoke(
        creditsAvailable: Int?,
        totalCredits: Int?,
    ): CreditsLeftView? {
        Timber.d("[WalletFlow] ObserveUserCreditsUseCase - Credits updated - creditsAvailable: $creditsAvailable, totalCredits: $totalCredits")

        // Only totalCredits is range-checked: (0, 10) yields a view, while (5, 0) or (null, 10)
        // yields null.
        if (creditsAvailable != null && totalCredits != null && totalCredits > 0) {
            val result = CreditsLeftView(
                credits = creditsAvailable,
                totalCredits = totalCredits
            )
            Timber.d("[WalletFlow] ObserveUserCreditsUseCase - Returning CreditsLeftView - credits: $creditsAvailable, totalCredits: $totalCredits")
            return result
        } else {
            Timber.d("[WalletFlow] ObserveUserCreditsUseCase - Returning null (insufficient data)")
            return null
        }
    }
}
