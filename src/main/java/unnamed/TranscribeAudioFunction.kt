/*
 * Uploads an audio file to the transcription API as the multipart "audio" part, inside
 * FlowObserver.observe. It returns the observed result and deletes the file afterwards.
 */
package unnamed

import java.io.File
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody

class TranscribeAudioFunction(
    private val file: File,
    private val owner: VoiceTranscriptionApiDataSource
) {

    suspend operator fun invoke(): TranscriptionResult {
        return FlowObserver.observe {
            val mediaType = "audio/mp4".toMediaTypeOrNull()
            val requestFile = file.asRequestBody(mediaType)
            val multipart = MultipartBody.Part.createFormData("audio", "recording.mp4", requestFile)

            val api = owner.api.transcribeAudio(multipart)
            // A null transcription becomes an empty string, and surrounding whitespace is trimmed.
            api.text?.trim().orEmpty()
        }.also {
            // also runs only when observe returns normally, so the file is deleted only after a
            // normal return.
            file.delete()
        }
    }
}
