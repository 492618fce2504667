package unnamed

import com.daltarel.freepik.features.profile.domain.model.UserInfo
import kotlinx.coroutines.flow.Flow

interface UserInfoRepository {
	/**
	 * Network calls report their outcome as a ResultWrapper with ApiError on the failure side.
	 */
	suspend fun fetchPlan(bearer: String): ResultWrapper<ApiError, String>
	suspend fun fetchNotifications(): ResultWrapper<ApiError, String?>
	suspend fun fetchSubscription(bearer: String): ResultWrapper<ApiError, String?>
	suspend fun fetchSettings(): ResultWrapper<ApiError, Boolean>
	suspend fun fetchCurrentUser(): ResultWrapper<ApiError, UserInfo>
	suspend fun updateEmail(bearer: String): ResultWrapper<ApiError, Boolean>
	suspend fun updatePassword(bearer: String, current: String): ResultWrapper<ApiError, Boolean>
	/**
	 * saveUserInfo and loadUserInfo return plain values rather than a ResultWrapper.
	 */
	suspend fun saveUserInfo(userInfo: UserInfo): Any?
	suspend fun loadUserInfo(): UserInfo
	fun observeConnectionCount(): Flow<Int>
}
