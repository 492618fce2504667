/*
 * Collects ExecutionState emissions by writing each one into the handler's uiState, replacing the
 * previous value.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector

private class StateCollector<T : Any>(
    private val state: SketchRequestHandler,
) : FlowCollector<ExecutionState> {
    override suspend fun emit(value: ExecutionState) {
        state.uiState.value = value
    }
}
