package unnamed

import com.daltarel.freepik.features.profile.domain.model.Permissions
import com.daltarel.freepik.features.profile.domain.model.Profile
import com.daltarel.freepik.features.profile.domain.model.UserInfo

class ProfileAccessChecker(
    val profileRepository: UserInfoRepository
) {

    suspend fun resolveAccess(): NavigationEvent {
        val userInfo: UserInfo? = profileRepository.loadUserInfo()

        // A missing user, or one whose id is 0, is reported as Missing before any other check.
        if (userInfo == null || userInfo.id == 0) {
            return NavigationEvent.Missing
        }

        // A null profile or null permissions fall back to empty values instead of failing.
        val profile = userInfo.profile
            ?: Profile.empty()

        val permissions = userInfo.permissions
            ?: Permissions.empty()

        val hasPlan =
            profile.hasSubscriptions ||
                    profile.isEnterprise ||
                    profile.isTeams ||
                    profile.isWhitelist

        // Without AI permission, paused, unpaid and cancelled users are blocked with their status.
        // Other statuses continue to the plan check.
        if (!permissions.canUseIA) {

            val blockedStatus =
                when (userInfo.status) {

                    UserStatus.PAUSED ->
                        WalletStatus.WALLET_PAUSED

                    UserStatus.UNPAID ->
                        WalletStatus.WALLET_UNPAID

                    UserStatus.CANCELLED ->
                        WalletStatus.WALLET_CANCELLED

                    else -> null
                }

            if (blockedStatus != null) {
                return NavigationEvent.Blocked(blockedStatus)
            }
        }

        // A user who may reach checkout but has no plan of any kind must get one. Everyone else is
        // allowed.
        return if (
            permissions.canAccessToCheckout &&
            !hasPlan
        ) {
            NavigationEvent.Blocked(
                WalletStatus.PLAN_REQUIRED
            )
        } else {
            NavigationEvent.Allow
        }
    }
}
