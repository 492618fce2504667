/*
 * Uploads a recorded audio file for transcription and exposes progress and outcome as a state
 * flow. saveFile raises isTranscribing and launches the upload in the caller's scope.
 * writeTranscription then stores the text, a ban or an error message and lowers the flag.
 */
package unnamed

import com.daltarel.freepik.R
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody

class TranscriptionSaver(
    val context: FreepikApi,
    val fileStore: ResourceProvider
) {
    /**
     * The mutable state is updated only inside this class, and observers read it through
     * stateFlowReadOnly.
     */
    val stateFlow = MutableStateFlow(State())
    val stateFlowReadOnly = stateFlow.asStateFlow()

    fun saveFile(file: File, coroutineScope: CoroutineScope) {
        // A call made while an upload is running is discarded: its file is deleted and nothing is
        // sent.
        if (stateFlow.value.isTranscribing) {
            file.delete()
            return
        }

        // The flag is set before launching, so a repeat call made right after this one already
        // sees it.
        stateFlow.update { it.copy(isTranscribing = true) }

        coroutineScope.launch {
            writeTranscription(file)
        }
    }

    /**
     * Sends the recording as the multipart field "audio" (audio/mp4) and keeps the trimmed text; the
     * file is deleted once sent. A ban is kept as userBanned, any other failure as a generic message.
     */
    private suspend fun writeTranscription(file: File) {
        val result = safeApiCall {
            val part = MultipartBody.Part.createFormData("audio", file.name, file.asRequestBody("audio/mp4".toMediaType()))
            context.transcribeAudio(part).text?.trim().orEmpty()
        }
        // The file is deleted whether the call succeeded or failed.
        file.delete()
        // Every outcome clears isTranscribing. copy keeps the other fields as they were, so a
        // success leaves any earlier errorMessage or userBanned in place.
        stateFlow.update {
            when (result) {
                is Result2.Success -> it.copy(isTranscribing = false, transcription = result.value)
                is Result2.Failure -> {
                    val error = result.value
                    if (error is ApiError.UserBanned) {
                        it.copy(isTranscribing = false, userBanned = error)
                    } else {
                        it.copy(isTranscribing = false, errorMessage = fileStore.getString(R.string.generic_error_message))
                    }
                }
            }
        }
    }

    data class State(
        val isTranscribing: Boolean = false,
        val transcription: String? = null,
        val errorMessage: String? = null,
        val userBanned: ApiError.UserBanned? = null
    )
}
