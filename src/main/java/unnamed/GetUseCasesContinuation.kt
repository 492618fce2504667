/*
 * Fetches the voiceover use cases from the repository's API, using the current base URL and the
 * first token that storage emits, and maps each entry to a VoiceUseCase.
 */
package unnamed

import kotlinx.coroutines.flow.first

class GetUseCasesContinuation(
    private val repository: VoiceRepository
) {
    suspend operator fun invoke(): List<VoiceUseCase> {
        val response = repository.api.listVoiceoverUseCases(
            baseUrl = repository.getApiBaseUrl(),
            token = repository.storage.observe().first()
        )
        // A null data list gives an empty result; entries that lack an id, identifier, name or
        // non-blank image URL are dropped rather than failing the call.
        return response.data.orEmpty().mapNotNull { scheme ->
            val id = scheme.id
            val identifier = scheme.identifier
            val name = scheme.name
            val imageUrl = scheme.imageUrl?.takeIf { it.isNotBlank() }
            if (id == null || identifier == null || name == null || imageUrl == null) {
                return@mapNotNull null
            }
            VoiceUseCase(
                id = id,
                identifier = identifier,
                name = name,
                imageUrl = imageUrl
            )
        }
    }
}
