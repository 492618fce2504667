/*
 * Fetches the waveform for a URL and stores it in the item at index, leaving the item unchanged
 * when the waveform is empty.
 */
package unnamed

class LoadWaveformCoroutine(
    private val viewModel: AudioGeneratedModalViewModel,
    private val url: String,
    private val index: Int
) {
    suspend operator fun invoke() {
        val waveform = viewModel.getAudioWaveform(url)

        if (waveform.isNotEmpty()) {
            viewModel.updateItem(index) { it.copy(waveform = waveform) }
        }
    }
}
