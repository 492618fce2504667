package unnamed

import com.daltarel.freepik.features.mycreations.presentation.ui.CreationAudioDetailFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun CreationAudioDetailFragment.loadWaveform(audioUrl: String) {
        // Audio is read on the IO dispatcher, and the view is updated only if binding still
        // exists.
        val amplitudes = withContext(Dispatchers.IO) {
            getAudioWaveform(audioUrl)
        }

        binding?.let { view ->
            view.waveformView.setAmplitudes(amplitudes)
        }
    }
