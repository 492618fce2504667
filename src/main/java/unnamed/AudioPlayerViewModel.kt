package unnamed

import android.media.MediaPlayer
import androidx.lifecycle.ViewModel
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

class AudioPlayerViewModel internal constructor(
    private val audioRepository: AudioRepository
) : ViewModel() {

    private val _uiState = MutableStateFlow(UiState())
    val uiState = _uiState.asStateFlow()

    var mediaPlayer: MediaPlayer? = null
    var progressJob: Job? = null
    var isPrepared: Boolean = false

    data class UiState(
        val isPlaying: Boolean = false,
        val progress: Float = 0f,
        val error: Boolean = false,
        val amplitudes: List<Float> = emptyList(),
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
