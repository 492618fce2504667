/*
 * Decides from loaded user info whether to allow access, require authentication, or block with a
 * reason.
 */
package unnamed

import com.daltarel.freepik.features.profile.domain.model.Permissions
import com.daltarel.freepik.features.profile.domain.model.Profile
import com.daltarel.freepik.features.profile.domain.model.UserInfo

class ProfileAccessResolver(
    val repository: UserInfoRepository
) {
    suspend fun resolveAccess(): SyncAccessDecision {
        val user: UserInfo? = repository.loadUserInfo()
        // A missing user or an id of 0 is treated as signed out.
        if ((user == null) || (user.id == 0)) return SyncAccessDecision.AuthRequiredState

        // A missing profile or missing permissions fall back to empty objects, so the checks below
        // still run.
        val profile: Profile = user.profile ?: Profile.empty()
        val permissions: Permissions = user.permissions ?: Permissions.empty()

        val hasPremiumAccess = profile.hasSubscriptions ||
                profile.isEnterprise ||
                profile.isTeams ||
                profile.isWhitelist

        // Status matters only when AI use is denied; paused, unpaid or cancelled users are then
        // blocked, and others continue.
        if (!permissions.canUseIA) {
            val blockReason = when (user.status) {
                UserStatus.PAUSED -> GateReason.WALLET_PAUSED
                UserStatus.UNPAID -> GateReason.WALLET_UNPAID
                UserStatus.CANCELLED -> GateReason.WALLET_CANCELLED
                else -> null
            }
            if (blockReason != null) return SyncAccessDecision.BlockedState(blockReason)
        }

        // Users who can reach checkout but have no subscription, enterprise, teams or whitelist
        // flag need a plan; all others are allowed.
        return if (permissions.canAccessToCheckout && !hasPremiumAccess) {
            SyncAccessDecision.BlockedState(GateReason.PLAN_REQUIRED)
        } else {
            SyncAccessDecision.AllowState
        }
    }
}
