package unnamed

import com.daltarel.freepik.features.profile.domain.model.Permissions
import com.daltarel.freepik.features.profile.domain.model.Profile

/**
 * Resolver that evaluates the current user's access state (billing, subscription, or
 * permission-based restrictions).
 *
 * Determines access level and block reason based on user info and wallet status.
 *
 * @property userRepository Source for loading the current user's information.
 */
class AccessStateResolver(
    private val userRepository: UserInfoRepository
) {

    suspend fun resolveAccessState(): AccessState {
        val user = userRepository.loadUserInfo()
        // An id of 0 is treated the same as a missing user.
        if (user?.id == 0 || user == null) {
            return AccessState.NoUser
        }

        // A missing profile or missing permissions is replaced by an empty value, so the checks
        // below need no null handling.
        val profile = user.profile ?: Profile.empty()
        val permissions = user.permissions ?: Permissions.empty()
        // Any one of these four flags counts as a subscription.
        val hasSubscription = profile.hasSubscriptions || profile.isEnterprise || profile.isTeams || profile.isWhitelist
        // Wallet status can block only when canUseIA is false; other statuses fall through to the
        // plan check.
        if (!permissions.canUseIA) {
            val blockReason = when (user.status) {
                WalletStatus.PAUSED -> AccessBlockReason.WALLET_PAUSED
                WalletStatus.UNPAID -> AccessBlockReason.WALLET_UNPAID
                WalletStatus.CANCELED -> AccessBlockReason.WALLET_CANCELLED
                else -> null
            }
            if (blockReason != null) {
                return AccessState.Blocked(blockReason)
            }
        }

        // A plan is required only when checkout is reachable and no subscription flag is set.
        if (permissions.canAccessToCheckout && !hasSubscription) {
            return AccessState.Blocked(AccessBlockReason.PLAN_REQUIRED)
        }

        return AccessState.Allowed
    }
}
