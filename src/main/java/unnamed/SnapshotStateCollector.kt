/*
 * Collects a flow into a MutableState, writing each emitted value as the state's new value.
 */
package unnamed

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

object SnapshotStateCollector {
    suspend fun <T> collectInto(state: MutableState<T>, ic: CoroutineContext, flow: Flow<T>) {
        // With an empty context, collection runs in the caller's context. Any other context is
        // applied through withContext, and the call suspends until the flow completes.
        if (ic == EmptyCoroutineContext) {
            flow.collect(StateValueCollector(state))
        } else {
            withContext(ic) {
                flow.collect(NestedStateValueCollector(state))
            }
        }
    }

    class StateValueCollector<T>(val state: MutableState<T>) :
        FlowCollector<T> {
        override suspend fun emit(value: T) {
            state.value = value
        }
    }

    class NestedStateValueCollector<T>(val state: MutableState<T>) :
        FlowCollector<T> {
        override suspend fun emit(value: T) {
            state.value = value
        }
    }
}
