package unnamed

import com.daltarel.freepik.features.profile.domain.model.UserInfo

/** Reads the user info stored on this device (the last one synchronized from the user service). */
class UserInfoLoader(private val userInfoRepository: UserInfoRepository) {
    suspend fun fetchUserInfo(): UserInfo = userInfoRepository.loadUserInfo()
}
