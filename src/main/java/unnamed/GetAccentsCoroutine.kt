package unnamed

import com.daltarel.freepik.data.remote.users.common.WrapperScheme
import com.daltarel.freepik.features.voices.framework.remote.model.VoiceAccentScheme

/**
 * Accents come from the wrapper's data list; a null list gives an empty result instead of an
 * error.
 */
suspend fun getAccentsCoroutine(repository: VoicesRemoteDataSourceImpl): List<VoiceAccent> {
    // The identifier sent is the first value the storage observable emits.
    val response = repository.api.listVoiceAccents(
        baseUrl = repository.getApiBaseUrl(),
        identifier = ThumbnailFetcher.first(repository.storage.observe()),
    )

    // Accents missing an id, identifier or name are skipped
    return (response as WrapperScheme<List<VoiceAccentScheme>>).getData().orEmpty().mapNotNull {
        val id = it.getId() ?: return@mapNotNull null
        val identifier = it.getIdentifier() ?: return@mapNotNull null
        val name = it.getName() ?: return@mapNotNull null

        VoiceAccent(id = id, identifier = identifier, name = name)
    }
}
