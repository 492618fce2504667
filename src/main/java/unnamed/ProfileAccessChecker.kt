/*
 * Decides whether the current user may proceed, based on the loaded user info. Checks run in
 * order: authentication, then account status when AI use is not permitted, then the plan
 * requirement, with Allow as the result when none of them blocks.
 */
package unnamed

import com.daltarel.freepik.features.profile.domain.model.Permissions
import com.daltarel.freepik.features.profile.domain.model.Profile
import com.daltarel.freepik.features.profile.domain.model.UserInfo

class ProfileAccessChecker(
    val profileRepository: UserInfoRepository
) {

    suspend fun resolveAccess(): AccessDecision {
        val userInfo: UserInfo? = profileRepository.loadUserInfo()

        // A missing user, or one whose id is 0, is reported as AuthRequired before any other check.
        if (userInfo == null || userInfo.id == 0) {
            return AccessDecision.AuthRequired
        }

        // A missing profile or permissions is replaced by its empty value, so the flags below read
        // from those defaults.
        val profile = userInfo.profile
            ?: Profile.empty()

        val permissions = userInfo.permissions
            ?: Permissions.empty()

        val hasPlan =
            profile.hasSubscriptions ||
                    profile.isEnterprise ||
                    profile.isTeams ||
                    profile.isWhitelist

        // Only PAUSED, UNPAID and CANCELLED block here; any other status without canUseIA falls
        // through to the plan check.
        if (!permissions.canUseIA) {

            val blockedStatus =
                when (userInfo.status) {

                    UserStatus.PAUSED ->
                        GateReason.WALLET_PAUSED

                    UserStatus.UNPAID ->
                        GateReason.WALLET_UNPAID

                    UserStatus.CANCELLED ->
                        GateReason.WALLET_CANCELLED

                    else -> null
                }

            if (blockedStatus != null) {
                return AccessDecision.Blocked(blockedStatus)
            }
        }

        // A user who can reach checkout but has none of the subscription, enterprise, teams or
        // whitelist flags needs a plan, e.g. canAccessToCheckout true with all four false gives
        // PLAN_REQUIRED.
        return if (
            permissions.canAccessToCheckout &&
            !hasPlan
        ) {
            AccessDecision.Blocked(
                GateReason.PLAN_REQUIRED
            )
        } else {
            AccessDecision.Allow
        }
    }
}
