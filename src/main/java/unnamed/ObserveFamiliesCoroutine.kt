/*
 * Emits the state, then returns whether to continue: false once it is Success or Failed, true for
 * any other state.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector

class ObserveFamiliesCoroutine {
    suspend operator fun invoke(collector: FlowCollector<ExecutionState>, state: ExecutionState): Boolean {
        collector.emit(state)
        return when (state) {
            is ExecutionState.Success, is ExecutionState.Failed -> false
            else -> true
        }
    }
}
