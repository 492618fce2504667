package unnamed

import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class TranscriptionSaver(
    val context: TranscriptionService,
    val fileStore: ResourceProvider
) {
    val stateFlow = MutableStateFlow(State())
    val stateFlowReadOnly = stateFlow.asStateFlow()

    fun saveFile(file: File, coroutineScope: CoroutineScope) {
        // Only one transcription runs at a time; a file arriving meanwhile is deleted and not
        // transcribed.
        if (stateFlow.value.isTranscribing) {
            file.delete()
            return
        }

        // Set before launching so a call made while the write runs sees the flag.
        stateFlow.update { it.copy(isTranscribing = true) }

        coroutineScope.launch {
            writeTranscription(file)
        }
    }

    data class State(
        val isTranscribing: Boolean = false,
        val transcription: String? = null,
        val errorMessage: String? = null,
        val userBanned: ApiError.UserBanned? = null
    )
}
