/*
 * Turns an audio URL into a VoiceSample for the voice-creation screen. It shows a progress bar,
 * downloads the file on the IO dispatcher into the cache directory, and reads its duration and
 * waveform. It then hides the progress and either adds the sample or shows a format message. Any
 * URL whose file name lacks a listed audio extension, and any download or read failure, ends in
 * that message.
 */
package unnamed

import android.view.View
import com.daltarel.freepik.R
import com.daltarel.freepik.features.voices.presentation.ui.CreateVoiceActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File
import java.net.URL

private suspend fun CreateVoiceActivity.handleCreationAudio(audioUrl: String) {
    binding.progress.visibility = View.VISIBLE

    val sample = withContext(Dispatchers.IO) {
        val cleanUrl = audioUrl.substringBefore('?')
        // The query string is dropped first, and a URL ending in a slash gets a timestamped .mp3
        // name; for example, .../clip.WAV?x=1 gives the name clip.WAV and the extension wav.
        val fileName = cleanUrl.substringAfterLast('/').ifBlank {
            "voice_sample_${System.currentTimeMillis()}.mp3"
        }
        val extension = fileName.substringAfterLast('.', "").lowercase()
        if (extension in CreateVoiceActivity.AUDIO_EXTENSIONS) {
            // Any failure while downloading or reading the file yields no sample.
            try {
                val outputFile = File(cacheDir, "voice_sample_${System.currentTimeMillis()}_$fileName")
                URL(audioUrl).openStream().use { input ->
                    outputFile.outputStream().use { output ->
                        input.copyTo(output)
                    }
                }
                val filePath = outputFile.absolutePath
                VoiceSample(
                    localPath = filePath,
                    remoteUrl = audioUrl,
                    name = fileName,
                    durationSeconds = CreateVoiceActivity.getAudioDuration(filePath),
                    sizeBytes = outputFile.length(),
                    waveformData = CreateVoiceActivity.generateWaveform(filePath)
                )
            } catch (e: Exception) {
                null
            }
        } else {
            null
        }
    }

    binding.progress.visibility = View.GONE

    if (sample != null) {
        addAudioReference(sample)
    } else {
        showMessage(1, getString(R.string.voices_create_audio_format))
    }
}
