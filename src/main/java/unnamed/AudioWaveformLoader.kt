/*
 * Fetches the waveform at waveformUrl through the view model's repository and copies it into the
 * audioWaveform state.
 */
package unnamed

import kotlinx.coroutines.flow.update

public class AudioWaveformLoader public constructor(
    private val viewModel: AudioPreviewViewModel,
    private val waveformUrl: String,
) {
    public suspend fun load() {
        val waveform: List<Float> = viewModel.audioRepository.getWaveform(waveformUrl)
        // An empty list leaves the current state untouched.
        if (waveform.isNotEmpty()) {
            viewModel.audioWaveform.update {
                it.copy(waveform = waveform)
            }
        }
    }
}
