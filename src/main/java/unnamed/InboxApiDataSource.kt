package unnamed

import kotlinx.coroutines.flow.first

/** Reaches the inbox endpoints of the api with the user's language and id. */
class InboxApiDataSource(
    val apiService: FreepikApi,
    val settings: CompanyInfo,
    private val userInfo: UserInfoRepository,
) {
    suspend fun getUserId(): Long = userInfo.observeConnectionCount().first().toInt().toLong()
}
