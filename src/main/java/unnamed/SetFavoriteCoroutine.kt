/*
 * Saves one voice as a favorite for the current user through the data source's API, then returns
 * the favorite flag reported back. The user id is the first value the storage flow emits.
 */
package unnamed

import kotlinx.coroutines.flow.first

class SetFavoriteCoroutine(
    private val repository: VoicesRemoteDataSourceImpl,
    private val voiceId: Int

) {
    suspend operator fun invoke(): Boolean {
        val response = repository.api.saveVoiceFavorite(
            id = voiceId,
            apiBaseUrl = repository.getApiBaseUrl(),
            userId = repository.storage.userIdFlow().first(),
            body = VoiceFavoriteRequestScheme
        )

        // A response without isFavorite counts as not favorited.
        return response.isFavorite ?: false
    }
}
