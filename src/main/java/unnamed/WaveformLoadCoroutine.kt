package unnamed

import com.daltarel.freepik.features.mycreations.presentation.ui.MyCreationAudioDetailFragment
import com.daltarel.freepik.features.voices.presentation.ui.CreateVoiceActivity
import com.daltarel.freepik.features.voices.presentation.ui.view.WaveformView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// The creation audio detail page (MyCreationAudioDetailFragment; its waveform view is the binding's auxiliary view).
suspend fun MyCreationAudioDetailFragment.loadWaveform(audioUrl: String) {
        // The bars are built off the main thread (the app's waveform for an audio: seeded by its
        // address, as the voice samples' are), and the view is updated only if binding still
        // exists.
        val amplitudes = withContext(Dispatchers.IO) {
            CreateVoiceActivity.generateWaveform(audioUrl)
        }

        binding?.let { view ->
            (view.auxiliary as WaveformView).amplitudes = amplitudes
        }
    }
