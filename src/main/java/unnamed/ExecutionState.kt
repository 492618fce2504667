/*
 * Closed set of stages a run passes through, from idle to success or failure, with a pending count
 * while processing.
 */
package unnamed

sealed interface ExecutionState {
    data object Idle : ExecutionState
    data object Starting : ExecutionState
    data class Processing(val pending: Int) : ExecutionState
    data class AppExecuting(val expectedGenerationTime: Int?) : ExecutionState
    data object Success : ExecutionState
    data class Failed(val message: String, val error: ApiError?) : ExecutionState
}
