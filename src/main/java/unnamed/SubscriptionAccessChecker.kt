/*
 * Decides whether the current user may proceed. With no user info or an id of 0 the result is
 * NotLoggedIn. A user without canUseIA whose status is unpaid, cancelled or paused is Denied with
 * the matching wallet reason. A user who can reach checkout but has no subscription, enterprise,
 * teams or whitelist flag is Denied with PLAN_REQUIRED, and everyone else is Allowed.
 */
package unnamed

import com.daltarel.freepik.features.profile.domain.model.Permissions
import com.daltarel.freepik.features.profile.domain.model.Profile

class SubscriptionAccessChecker(
    val userInfoSource: ProfileRepository
) {
    suspend fun checkAccess(): RequestResult {
        val info = userInfoSource.fetchUserInfo() ?: return RequestResult.NotLoggedIn

        if (info.id == 0) return RequestResult.NotLoggedIn

        val profile = info.profile ?: Profile.empty()
        val perms = info.permissions ?: Permissions.empty()
        val hasSub = profile.hasSubscriptions || profile.isEnterprise || profile.isTeams || profile.isWhitelist

        // The wallet status counts only when canUseIA is false, and any other status falls through
        // to the plan check.
        if (!perms.canUseIA) {
            val denial = when (info.status) {
                SubscriptionStatus.UNPAID -> DenialReason.WALLET_UNPAID
                SubscriptionStatus.CANCELLED -> DenialReason.WALLET_CANCELLED
                SubscriptionStatus.PAUSED -> DenialReason.WALLET_PAUSED
                else -> null
            }
            if (denial != null) return RequestResult.Denied(denial)
        }

        if (perms.canAccessToCheckout && !hasSub) {
            return RequestResult.Denied(DenialReason.PLAN_REQUIRED)
        }

        return RequestResult.Allowed
    }
}
