/*
 * Closed set of upload states: processing, possibly queued with an estimate, submitted, completed
 * with a creation, or failed.
 */
package unnamed

sealed interface UploadState {
    data class Processing(
        val queued: Boolean = false,
        val estimatedSeconds: Int? = null
    ) : UploadState
    
    data class Submitted(val creationId: String) : UploadState
    data class Completed(val creation: CreationDto) : UploadState
    data class Failed(val error: GenerationError) : UploadState
}
