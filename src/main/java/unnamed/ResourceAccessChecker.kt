package unnamed

import com.daltarel.freepik.features.profile.presentation.model.ResourceContentAccess

/**
 * Decides whether a resource is free, unlocked or locked for the current user.
 **/
class ResourceAccessChecker(
    private val useCase: PremiumStatusChecker
) {

    suspend fun checkAccess(
        item: EffectItem
    ): ResourceContentAccess {
        val premium = useCase.invoke()
        // Order matters: an item that does not require premium is FREE whatever the user's status,
        // even though the status is always fetched first.
        return when {
            !item.isPremium -> ResourceContentAccess.FREE
            premium -> ResourceContentAccess.UNLOCKED
            else -> ResourceContentAccess.LOCKED
        }
    }
}
