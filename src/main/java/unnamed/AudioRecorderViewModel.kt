package unnamed

import android.annotation.SuppressLint
import android.content.Context
import android.media.AudioFormat
import android.media.AudioRecord
import android.media.MediaPlayer
import android.media.MediaRecorder
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Written from its callers: AudioRecorderModalFragment (its states and actions) and the recording
 * steps of RecordingCountdownCoroutine and AudioRecordingCoroutine (a 3-second countdown, then the
 * microphone as 44.1 kHz mono 16-bit PCM for at most 60 s, kept as a WAV file in the cache).
 */
class AudioRecorderViewModel(private val context: Context) : ViewModel() {

    sealed interface State {
        val elapsedMs: Long get() = 0L
        val currentAmplitude: Float get() = 0f
        val selectedLanguageLabelResId: Int? get() = null
        val isRecordAudioPermissionRequested: Boolean get() = false

        data class Idle(
            override val selectedLanguageLabelResId: Int?,
            override val isRecordAudioPermissionRequested: Boolean = false,
        ) : State
        data class Countdown(val remainingSeconds: Int) : State
        data class Recording(override val elapsedMs: Long, override val currentAmplitude: Float) : State
        data class Preview(val durationMs: Long, val isPlaying: Boolean) : State
        data object Finished : State
    }

    sealed interface Action {
        data object StartRecording : Action
        data object StopRecording : Action
        data object Retry : Action
        data object UseRecording : Action
        data object TogglePlayback : Action
        data class SelectLanguage(val index: Int) : Action
    }

    var selectedLanguage: AudioLanguage = AudioLanguage.entries.first()
        private set

    private val _state = MutableStateFlow<State>(State.Idle(selectedLanguage.labelResId))
    val state: StateFlow<State> = _state.asStateFlow()

    /** Read by the capture loop (AudioRecordingCoroutine) on its own thread. */
    @Volatile var isRecording: Boolean = false
    @Volatile var amplitude: Float = 0f

    /** The last finished recording, handed on when it is used. */
    var recordedFile: File? = null
        private set

    private var recordJob: Job? = null
    private var player: MediaPlayer? = null

    fun handleAction(action: Action) {
        val current = _state.value
        when (action) {
            Action.StartRecording -> if (current is State.Idle) {
                // The first tap asks the screen for the microphone permission; the screen sends
                // StartRecording again once it is held.
                if (!current.isRecordAudioPermissionRequested) _state.value = current.copy(isRecordAudioPermissionRequested = true)
                else recordJob = viewModelScope.launch { record() }
            }
            Action.StopRecording -> when (current) {
                is State.Countdown -> { recordJob?.cancel(); reset() }
                is State.Recording -> isRecording = false
                else -> Unit
            }
            Action.Retry -> { releasePlayer(); recordedFile?.delete(); recordedFile = null; reset() }
            Action.UseRecording -> if (current is State.Preview) { releasePlayer(); _state.value = State.Finished }
            Action.TogglePlayback -> if (current is State.Preview) togglePlayback(current)
            is Action.SelectLanguage -> {
                selectedLanguage = AudioLanguage.entries[action.index]
                if (current is State.Idle) _state.value = current.copy(selectedLanguageLabelResId = selectedLanguage.labelResId)
            }
        }
    }

    private fun reset() {
        _state.value = State.Idle(selectedLanguage.labelResId)
    }

    @SuppressLint("MissingPermission")
    private suspend fun record() {
        for (sec in 3 downTo 1) {
            _state.value = State.Countdown(sec)
            delay(1_000)
        }
        val ts = System.currentTimeMillis()
        val pcm = File(context.cacheDir, "voice_rec_$ts.pcm")
        val wav = File(context.cacheDir, "voice_rec_$ts.wav")
        val minBuf = AudioRecord.getMinBufferSize(44_100, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT)
        val bufSz = maxOf(minBuf, 8_820)
        val ar = runCatching {
            AudioRecord(MediaRecorder.AudioSource.MIC, 44_100, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT, bufSz)
                .also { r -> runCatching { r.startRecording() }.onFailure { r.release() }.getOrThrow() }
        }.getOrNull()
        if (minBuf <= 0 || ar == null || ar.recordingState != AudioRecord.RECORDSTATE_RECORDING) {
            runCatching { ar?.release() }
            reset()
            return
        }
        isRecording = true
        amplitude = 0f
        val start = System.currentTimeMillis()
        val capture = viewModelScope.launch(Dispatchers.IO) { recordAudio(bufSz, pcm, ar) }
        // The screen's timer and waveform follow the capture; it ends at 60 s, on Stop or when the
        // screen is gone (the microphone is then freed all the same).
        try {
            while (isRecording) {
                val elapsed = System.currentTimeMillis() - start
                if (elapsed >= 60_000L) break
                _state.value = State.Recording(elapsed, amplitude)
                delay(100)
            }
        } finally {
            isRecording = false
            withContext(NonCancellable) { capture.join() }
            runCatching { ar.stop() }
            ar.release()
        }
        val durationMs = withContext(Dispatchers.IO) {
            val size = pcm.length().toInt()
            wav.outputStream().use { out ->
                out.write(ExtractAudioTrackUseCase(context).createWavHeader(size, 44_100, 1))
                pcm.inputStream().use { it.copyTo(out) }
            }
            pcm.delete()
            size / 2 * 1000L / 44_100
        }
        recordedFile = wav
        _state.value = State.Preview(durationMs, false)
    }

    private fun togglePlayback(current: State.Preview) {
        val file = recordedFile ?: return
        if (current.isPlaying) {
            player?.pause()
        } else {
            val p = player ?: MediaPlayer().also {
                it.setDataSource(file.path)
                it.prepare()
                it.setOnCompletionListener { _ -> (_state.value as? State.Preview)?.let { s -> _state.value = s.copy(isPlaying = false) } }
                player = it
            }
            p.start()
        }
        _state.value = current.copy(isPlaying = !current.isPlaying)
    }

    private fun releasePlayer() {
        player?.release()
        player = null
    }

    override fun onCleared() {
        isRecording = false
        releasePlayer()
    }
}
