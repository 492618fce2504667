/*
 * Refreshes the image editor's login and unlimited-mode state: it publishes the login flag and
 * entitlement, stops if logged out, then applies the repository's unlimited status or, on failure,
 * only the reserved-credit flag.
 */
package unnamed

import kotlinx.coroutines.flow.update

internal class ResolveUnlimitedCoroutine(private val viewModel: ImageEditorViewModel) {
	suspend operator fun invoke() {
		val isLoggedIn = viewModel.authTokens()
		val hasSubscriptionEntitlement = viewModel.billingGateway(isLoggedIn)
		viewModel.uiState.update {
			it.copy(
				isLoggedIn = isLoggedIn,
				isUnlimitedEnabled = hasSubscriptionEntitlement,
			)
		}
		if (!isLoggedIn) return
		val banned = viewModel.historyStore()
		when (val result = viewModel.crashReporter.repository.getUnlimitedStatus()) {
			is Either.Right -> {
				val status = result.value
				// An override replaces the entitlement: entitlement true with override false gives
				// unlimited false and runs unlimitedModeUseCase(false); a null override keeps the
				// entitlement and skips the sync.
				val unlimited = status.unlimitedOverride ?: hasSubscriptionEntitlement
				// Se sincroniza la copia local cuando difiere del valor leido.
				if (unlimited != hasSubscriptionEntitlement) {
					viewModel.unlimitedModeUseCase(unlimited)
				}
				viewModel.uiState.update {
					it.copy(
						isUnlimitedEnabled = unlimited,
						hasReservedCreditCharge = banned || status.canUseUnlimited,
					)
				}
			}
			is Either.Left -> {
				// Sin lectura valida solo se actualiza el estado reservado.
				viewModel.uiState.update {
					it.copy(hasReservedCreditCharge = banned)
				}
			}
		}
	}
}
