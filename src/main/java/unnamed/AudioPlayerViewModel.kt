package unnamed

import android.media.MediaPlayer
import androidx.lifecycle.ViewModel
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import androidx.lifecycle.viewModelScope

class AudioPlayerViewModel internal constructor(
    private val audioRepository: AudioRepository
) : ViewModel() {

    private val _uiState = MutableStateFlow(UiState())
    val uiState = _uiState.asStateFlow()

    /** The preview screen writes the player's prepared / failed states here. */
    internal val mutableUiState: MutableStateFlow<UiState> get() = _uiState

    /** Pauses or resumes the player once it is prepared. */
    fun togglePlayback() {
        val player = mediaPlayer ?: return
        try {
            if (player.isPlaying) {
                player.pause()
                progressJob?.cancel()
                _uiState.update { it.copy(isPlaying = false) }
            } else {
                player.start()
                _uiState.update { it.copy(isPlaying = true) }
                startProgressUpdates()
            }
        } catch (e: IllegalStateException) {
            // A player that is not prepared yet ignores the tap.
        }
    }

    /** Ends playback (completion or error): back to the start with no progress. */
    fun stopPlayback() {
        progressJob?.cancel()
        progressJob = null
        mediaPlayer?.let { player ->
            try {
                if (player.isPlaying) player.pause()
                player.seekTo(0)
            } catch (e: IllegalStateException) {
            }
        }
        _uiState.update { it.copy(isPlaying = false, progress = 0f) }
    }

    /** Publishes the playback position (0..1) while the player plays. */
    fun startProgressUpdates() {
        progressJob?.cancel()
        progressJob = viewModelScope.launch {
            while (isActive) {
                val player = mediaPlayer ?: break
                val fraction = try {
                    if (!player.isPlaying) break
                    player.currentPosition.toFloat() / player.duration.coerceAtLeast(1)
                } catch (e: IllegalStateException) {
                    break
                }
                _uiState.update { it.copy(progress = fraction.coerceIn(0f, 1f)) }
                delay(50L)
            }
        }
    }

    /**
     * The waveform bars of the audio at [url]: 96 bars in [0.25, 0.90) seeded by the url, the same
     * bars the voice screens draw for a sample (CreateVoiceActivity.generateWaveform).
     */
    fun loadWaveform(url: String) {
        val random = java.util.Random(url.hashCode().toLong())
        _uiState.update { it.copy(amplitudes = List(96) { random.nextFloat() * 0.65f + 0.25f }) }
    }

    var mediaPlayer: MediaPlayer? = null
    var progressJob: Job? = null
    var isPrepared: Boolean = false

    data class UiState(
        val isPlaying: Boolean = false,
        val progress: Float = 0f,
        val error: Boolean = false,
        // Null keeps the placeholder waveform.
        val amplitudes: List<Float>? = null,
    )

    override fun onCleared() {
        /**
         * Stop progress updates before the player is released.
         */
        progressJob?.cancel()
        progressJob = null
        mediaPlayer?.apply {
            try {
                // isPlaying or stop can throw IllegalStateException in an invalid player state. It
                // is ignored so release still runs.
                if (isPlaying) stop()
            } catch (e: IllegalStateException) {
            }
            release()
        }
        mediaPlayer = null
        super.onCleared()
    }
}
