package unnamed

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.media.MediaRecorder
import androidx.core.content.ContextCompat
import java.io.File

/**
 * Records the microphone to an AAC file in the cache folder, for voice prompts; the file is sent
 * for transcription once the user confirms.
 */
class VoiceRecorder {
    private var mediaRecorder: MediaRecorder? = null

    var isRecording: Boolean = false
        private set

    /** The file of the last recording started; null before any start. */
    var outputFile: File? = null
        private set

    fun hasPermission(context: Context): Boolean =
        ContextCompat.checkSelfPermission(context, Manifest.permission.RECORD_AUDIO) ==
            PackageManager.PERMISSION_GRANTED

    /** Starts a new recording; false when the microphone may not or cannot be used. */
    fun start(context: Context): Boolean {
        if (isRecording) return true
        if (!hasPermission(context)) return false
        val file = File(context.cacheDir, "voice_prompt_${System.currentTimeMillis()}.m4a")
        @Suppress("DEPRECATION")
        val recorder = MediaRecorder()
        return try {
            recorder.setAudioSource(MediaRecorder.AudioSource.MIC)
            recorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4)
            recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC)
            recorder.setOutputFile(file.absolutePath)
            recorder.prepare()
            recorder.start()
            mediaRecorder = recorder
            outputFile = file
            isRecording = true
            true
        } catch (e: Exception) {
            recorder.release()
            false
        }
    }

    /** Stops a running recording; the file stays in [outputFile]. */
    fun stop() {
        val recorder = mediaRecorder ?: return
        mediaRecorder = null
        isRecording = false
        try {
            recorder.stop()
        } catch (e: RuntimeException) {
            // A recording stopped right after its start holds no data.
            outputFile = null
        }
        recorder.release()
    }

    /** Ends a running recording and tells whether a recorded file is there to be sent. */
    fun isReady(): Boolean {
        stop()
        return outputFile?.let { it.exists() && it.length() > 0L } ?: false
    }

    /** The loudness since the last call, from 0 to 1. */
    fun amplitude(): Float {
        val recorder = mediaRecorder ?: return 0f
        return (recorder.maxAmplitude / 32767f).coerceIn(0f, 1f)
    }

    fun currentAmplitude(): Float = amplitude()
}
