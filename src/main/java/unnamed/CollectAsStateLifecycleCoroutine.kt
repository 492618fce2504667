/*
 * Collects a flow into a Compose MutableState only while the lifecycle is at least minActiveState,
 * starting the collection anew each time the lifecycle gets back there. invoke hands each active
 * period to LifecycleStateProducer, which collects directly when no extra context was given and
 * otherwise switches to that context first. On both paths the collector writes every emitted value
 * straight into the same state, so the state keeps the last value seen after collection stops.
 */
package unnamed

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.flow.FlowCollector

class CollectAsStateLifecycleCoroutine(
    private val lifecycle: Lifecycle,
    private val minActiveState: Lifecycle.State,
    private val context: CoroutineContext,
    private val flow: Flow2<Any>
) {
    suspend operator fun invoke(state: MutableState<Any>) {
        // repeatOnLifecycle cancels this block when the lifecycle drops below minActiveState and
        // runs it again on return, suspending until the lifecycle is destroyed.
        lifecycle.repeatOnLifecycle(minActiveState) {
            LifecycleStateProducer(
                context = context,
                flow = flow,
                state = state
            ).invoke(scope = this)
        }
    }

    class LifecycleStateProducer(
        private val context: CoroutineContext,
        private val flow: Flow2<Any>,
        private val state: MutableState<Any>
    ) {
        suspend operator fun invoke(scope: CoroutineScope) {
            // Only a context equal to EmptyCoroutineContext skips withContext; any other context,
            // even one adding nothing new, goes through the switch.
            when (context) {
                EmptyCoroutineContext -> flow.collect(StateValueEmitter<Any>(state))
                else -> withContext(context) {
                    ProduceStateCollector(
                            flow = flow,
                            state = state
                    ).invoke(scope = scope)
                }
            }
        }

        class StateValueEmitter<T>(
                private val state: MutableState<T>
        ) : FlowCollector<T> {
            override suspend fun emit(value: T) {
                state.value = value
            }
        }

        class ProduceStateCollector(
                private val flow: Flow2<Any>,
                private val state: MutableState<Any>
        ) {
            suspend operator fun invoke(scope: CoroutineScope) {
                flow.collect(ProduceStateEmitter<Any>(state))
            }

            class ProduceStateEmitter<T>(
                    private val state: MutableState<T>
            ) : FlowCollector<T> {
                override suspend fun emit(value: T) {
                    state.value = value
                }
            }
        }
    }
}
