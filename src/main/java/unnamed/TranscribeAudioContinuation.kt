/*
 * Uploads the file as a multipart part named audio, with file name recording.mp4 and type
 * audio/mp4, to owner.dispatcher.transcribeAudio and returns the response text trimmed, or an
 * empty string when the text is null.
 */
package unnamed

import com.daltarel.freepik.framework.remote.pikaso.models.TranscribeAudioScheme
import java.io.File
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import unnamed.MultipartBody
import unnamed.RequestBody.Companion.asRequestBody

class TranscribeAudioContinuation(
    private val file: File,
    private val owner: AgentMessageSender
) : suspend () -> String {

    override suspend fun invoke(): String {
        val requestBody = file.asRequestBody("audio/mp4".toMediaTypeOrNull())
        val part = MultipartBody.Part.createFormData("audio", "recording.mp4", requestBody)
        val response: TranscribeAudioScheme = owner.dispatcher.transcribeAudio(part)
        return response.text.orEmpty().trim()
    }
}
