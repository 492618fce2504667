/*
 * Declares the user-info data operations as suspend functions, most returning a ResultWrapper. The
 * fetch and update calls for the plan, subscription, email and password take a bearer string.
 * Local save and load work on UserInfo directly, and one plain function exposes a count as a Flow.
 */
package unnamed

import com.daltarel.freepik.features.profile.domain.model.UserInfo
import com.daltarel.freepik.features.profile.domain.model.UserToolsLimits
import kotlinx.coroutines.flow.Flow

interface UserInfoRepository {
	suspend fun fetchPlan(bearer: String): ResultWrapper<UserToolsLimits>
	suspend fun fetchNotifications(): ResultWrapper<String?>
	suspend fun fetchSubscription(bearer: String): ResultWrapper<String?>
	suspend fun fetchSettings(): ResultWrapper<Boolean>
	suspend fun fetchCurrentUser(): ResultWrapper<UserInfo>
	suspend fun updateEmail(bearer: String): ResultWrapper<Boolean>
	suspend fun updatePassword(bearer: String, current: String): ResultWrapper<Boolean>
	/**
	 * Unlike the other operations, this returns Any? rather than a ResultWrapper.
	 */
	suspend fun saveUserInfo(userInfo: UserInfo): Any?
	suspend fun loadUserInfo(): UserInfo
	/**
	 * Not a suspend function; values arrive through the returned Flow.
	 */
	fun observeConnectionCount(): Flow<Int>
}
