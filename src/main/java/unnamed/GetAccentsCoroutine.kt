/*
 * Fetches the voice accents for the repository's language and current user from the remote API and
 * maps each entry to a VoiceAccent. A null data list gives an empty result instead of an error.
 */
package unnamed

import com.daltarel.freepik.data.remote.users.common.WrapperScheme
import com.daltarel.freepik.features.voices.framework.remote.model.VoiceAccentScheme

suspend fun getAccentsCoroutine(repository: VoicesRemoteDataSourceImpl): List<VoiceAccent> {
    // userId() is called on every fetch, so each request uses whatever that call returns at that
    // moment.
    val response = repository.api.listVoiceAccents(
        lang = repository.lang,
        userId = repository.userId(),
    )

    // Accents missing an id, identifier or name are skipped
    return (response as WrapperScheme<List<VoiceAccentScheme>>).data.orEmpty().mapNotNull {
        val id = it.id ?: return@mapNotNull null
        val identifier = it.identifier ?: return@mapNotNull null
        val name = it.name ?: return@mapNotNull null

        VoiceAccent(id = id, identifier = identifier, name = name)
    }
}
