/*
 * Plays an audio preview in a bottom sheet. The arguments give an audio url, an optional waveform
 * url and a title. The fragment creates a MediaPlayer, keeps it on the view model, wires the
 * player's listeners and starts the waveform load. Three collectors then map the view model's
 * uiState onto the play icon, the waveform amplitudes and the progress. Because the player lives
 * on the view model, a recreated view skips setup when a player already exists.
 */
package unnamed

import android.media.MediaPlayer
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import com.daltarel.freepik.R
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class AudioPreviewFragment : BaseBottomSheetFragment() {
    var binding: AudioPreviewBinding? = null
    private val viewModel by viewModels<AudioPlayerViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        screenMode = ScreenMode.WRAP_CONTENT
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        val binding = AudioPreviewBinding.inflate(inflater, container, false)
        this.binding = binding
        return binding.root
    }

    override fun onDestroyView() {
        // The binding is cleared here, so the binding!! uses in this class only hold while the
        // view exists.
        binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        
        // Missing arguments become empty strings, which the blank checks below treat as absent.
        val url = arguments?.getString("arg_url").orEmpty()
        val waveformUrl = arguments?.getString("arg_waveform_url").orEmpty()
        val title = arguments?.getString("arg_title").orEmpty()
        
        binding!!.apply {
            titleTv.text = title
            // A blank title hides the title view instead of showing empty text.
            titleTv.setVisibleIf(!title.isBlank())

            waveform.setProgressColor(requireContext().getColor(R.color.mc_text_foreground_1))

            // The waveform starts with the flat placeholder of 96 zeros until the view model emits
            // real amplitudes.
            waveform.amplitudes = amplitudes

            playButton.setOnClickListener {
                viewModel.togglePlayback()
            }
        }
        
        // Each collector picks one field of uiState and is given viewLifecycleOwner, so updates
        // follow the view rather than the fragment.
        collectWhenStarted(viewModel.uiState, viewLifecycleOwner, { state -> state.isPlaying }) { isPlaying ->
            // UiActionHandler3 case 15: the play button shows pause while playing.
            binding!!.playButton.setImageResource(if (isPlaying) R.drawable.ic_pause else R.drawable.ic_play_inset)
        }
        // A null amplitudes value leaves the current waveform in place, so the placeholder stays
        // until data arrives or loading fails.
        collectWhenStarted(viewModel.uiState, viewLifecycleOwner, { state -> state.amplitudes }) { values ->
            values?.let { binding!!.waveform.amplitudes = it }
        }
        collectWhenStarted(viewModel.uiState, viewLifecycleOwner, { state -> state.progress }) { progress ->
            binding!!.waveform.progress = progress
        }
        
        // The collectors are registered before this check, but with a blank url the sheet only
        // shows an error and closes, and no player is created.
        if (url.isBlank()) {
            handleMissingUrl()
            return
        }

        viewModel.apply {
            // A non-null player means setup already ran for this view model, for example before a
            // configuration change recreated the view, so it is not built twice.
            if (mediaPlayer == null) {
                if (!waveformUrl.isBlank()) {
                    viewModelScope.launch {
                        loadWaveform(waveformUrl)
                    }
                }
                
                val player = MediaPlayer()
                try {
                    player.setDataSource(url)
                    // Playback starts only after the asynchronous preparation finishes; only then
                    // are isPlaying set and progress updates started.
                    player.setOnPreparedListener { mp ->
                        mp.start()
                        mutableUiState.update {
                            it.copy(isPlaying = true)
                        }
                        startProgressUpdates()
                    }
                    player.setOnCompletionListener {
                        stopPlayback()
                    }
                    // Returning true marks the error as handled, so MediaPlayer does not also call
                    // the completion listener.
                    player.setOnErrorListener { _, _, _ ->
                        stopPlayback()
                        true
                    }
                    // prepareAsync returns at once, and the player is stored before it is ready so
                    // a recreated view sees it.
                    player.prepareAsync()
                    mediaPlayer = player
                } catch (e: Exception) {
                    // setDataSource can throw, for example on an unusable url. The player is
                    // released, the field is reset so a later view can try again, and the
                    // amplitudes are cleared.
                    player.release()
                    mediaPlayer = null
                    mutableUiState.update {
                        it.copy(amplitudes = null)
                    }
                }
            }
        }
    }

    /** Without an audio url there is nothing to play: the error is shown and the sheet closes. */
    private fun handleMissingUrl() {
        ColorResolver.showMessage(requireContext(), 1, requireContext().getString(R.string.data_error))
        dismiss()
    }

    companion object {
        // Flat placeholder waveform shown until the real amplitudes are loaded
        private val amplitudes = ArrayList<Float>(96).apply {
            repeat(96) { add(0F) }
        }
    }
}
