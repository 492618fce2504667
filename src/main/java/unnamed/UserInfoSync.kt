/*
 * Passes a UserInfo to three places in order: it saves it through the repository, identifies the
 * user to analytics, then logs in with RevenueCat using the same id, email and plan name.
 */
package unnamed

import com.daltarel.freepik.features.common.domain.RevenueCatUserManager
import com.daltarel.freepik.features.profile.domain.model.UserInfo

class UserInfoSync(
    private val userRepository: UserInfoRepository,
    private val analyticsTracker: AnalyticsTracker,
    private val revenueCatManager: RevenueCatUserManager
){

    suspend fun syncUserInfo(userInfo: UserInfo) {
        // If saving throws, the analytics and login calls after it do not run.
        userRepository.saveUserInfo(userInfo)

        // isPremium is passed as false whatever the UserInfo holds.
        analyticsTracker.identifyUser(
            userId = userInfo.id,
            email = userInfo.email,
            userPlan = userInfo.productNameFriendly,
            isPremium = false
        )

        revenueCatManager.logIn(
            userId = userInfo.id,
            userEmail = userInfo.email,
            userPlan = userInfo.productNameFriendly
        )
    }
}
