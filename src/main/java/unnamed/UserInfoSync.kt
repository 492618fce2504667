package unnamed

import com.daltarel.freepik.features.common.domain.RevenueCatUserManager
import com.daltarel.freepik.features.profile.domain.model.UserInfo

class UserInfoSync(
    private val userRepository: UserInfoRepository,
    private val analyticsTracker: AnalyticsTracker,
    private val revenueCatManager: RevenueCatUserManager
){

    /**
     * Persists the user first, then identifies them to analytics and RevenueCat with the same id,
     * email and plan; analytics always gets isTrialEligible = false.
     */
    suspend fun syncUserInfo(userInfo: UserInfo) {
        userRepository.saveUserInfo(userInfo)

        analyticsTracker.identifyUser(
            id = userInfo.id,
            email = userInfo.email,
            planName = userInfo.productNameFriendly,
            isTrialEligible = false
        )

        revenueCatManager.identifyUser(
            userId = userInfo.id,
            email = userInfo.email,
            planName = userInfo.productNameFriendly
        )
    }
}
