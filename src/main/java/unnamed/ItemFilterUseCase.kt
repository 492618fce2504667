/*
 * Removes an item through the media API using the signed-in account's email and the stored session
 * key. On success it returns the caller's list without that item, and a failure result is returned
 * unchanged.
 */
package unnamed

import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapterItem

class ItemFilterUseCase(
    val dataSource: MediaApi,
    val userSession: UserSession,
    val preferences: AppPreferences
) {
    suspend operator fun invoke(
        overlayItems: List<DelegateAdapterItem>?,
        targetId: Int,
        siteId: Int,
        lang: String
    ): ApiResult<List<DelegateAdapterItem>> {
        val email = userSession.account.email()
        val sessionKey = preferences.sessionKey()

        val result = dataSource.removeItem(
            email,
            sessionKey,
            targetId,
            siteId,
            lang
        )

        return when (result) {
            is ApiResult.LoadResultSuccess -> {
                // Drops every entry with that id, so [3, 5, 3] minus 3 gives [5]; a null list
                // becomes an empty one.
                val filtered = overlayItems?.filterNot { it.id() == targetId } ?: emptyList()
                ApiResult.LoadResultSuccess(filtered)
            }
            is ApiResult.Failure -> result
        }
    }
}
