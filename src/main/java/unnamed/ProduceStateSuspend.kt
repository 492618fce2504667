package unnamed

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.ProduceStateScope
import kotlinx.coroutines.CoroutineScope

// Runs the producer in a scope that publishes its values into [result].
suspend fun <T> produceStateSuspend(
    scope: CoroutineScope,
    result: MutableState<T>,
    producer: suspend ProduceStateScope<T>.() -> Unit,
) {
    // The producer runs in the caller's coroutine, so this returns only after the producer
    // finishes.
    StateProducerScope(result, scope.coroutineContext).producer()
}
