/*
 * Asks the data source to favorite a voice and records the outcome as a per-voice override in the
 * view model's state. On success the override is the returned flag. On failure it reverts to
 * previous, and the error's class name is stored.
 */
package unnamed

import kotlinx.coroutines.flow.update

internal class FavoriteVoiceCoroutine(
    private val viewModel: VoicesModalViewModel,
    private val voiceId: Int,
    private val previous: Boolean,
) {

    suspend fun run() {
        when (val result = viewModel.voicesRepository.dataSource.favoriteVoice(voiceId)) {
            is Result.Success -> {
                val isFav = result.data
                viewModel.uiStateFlow.update {
                    // Adding a pair to the map replaces any earlier override for the same voice
                    // id.
                    it.copy(favoriteOverrides = it.favoriteOverrides + (voiceId to isFav))
                }
            }
            is Result.Failure -> {
                viewModel.uiStateFlow.update {
                    it.copy(
                        favoriteOverrides = it.favoriteOverrides + (voiceId to previous),
                        error = result.error::class.simpleName,
                    )
                }
            }
        }
    }
}
