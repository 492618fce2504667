/*
 * Turns a StateFlow into Compose State that follows the flow only while the composition's
 * lifecycle is at least STARTED.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.produceState
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.repeatOnLifecycle

import kotlin.coroutines.EmptyCoroutineContext

import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.withContext

object LifecycleStateHelper {

    // Collects the flow into a state while the lifecycle is at least started
    @JvmStatic
    @Composable
    fun <T> StateFlow<T>.collectAsStateWithLifecycle(): State<T> {
        val lifecycleOwner = LocalLifecycleOwner.current
        // The flow's current value seeds the state, so the first composition has a value without
        // waiting for collection.
        val initialValue = value
        val lifecycle = lifecycleOwner.lifecycle
        val minActiveState = Lifecycle.State.STARTED
        val context = EmptyCoroutineContext
        val flow = this
        // The producer restarts if the flow, lifecycle, state or context key changes.
        return produceState(initialValue, flow, lifecycle, minActiveState, context) {
            // Collection is cancelled below STARTED and restarts on return, picking up the flow's
            // latest value.
            lifecycle.repeatOnLifecycle(minActiveState) {
                withContext(context) {
                    flow.collect { value = it }
                }
            }
        }
    }

}
