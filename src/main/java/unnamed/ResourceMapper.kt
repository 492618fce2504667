package unnamed

import kotlinx.coroutines.flow.Flow

/** Tells the author screens whether a user is signed in, from the stored user rows. */
class ResourceMapper(private val userInfo: UserInfoRepository) {
    /** The number of stored users; any positive count means a user is signed in. */
    fun loggedState(): Flow<Int> = userInfo.observeConnectionCount()
}
