package unnamed

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

interface CoroutineRunner {
    /**
     * This is the single suspend entry point, and the result is untyped.
     */
    suspend operator fun invoke(): Any?
}

fun <T> LifecycleOwner.launchAndCollect(
    flow: Flow<T>,
    action: (T) -> Unit,
    state: Lifecycle.State
) {
    lifecycleScope.launch {
        // Collection is cancelled below state and restarts from scratch each time the owner
        // reaches it again.
        repeatOnLifecycle(state) {
            flow.collect { action(it) }
        }
    }
}
