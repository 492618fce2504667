package unnamed

import kotlinx.coroutines.coroutineScope
import androidx.compose.runtime.MutableState

/**
 * [ScrollableState] that passes scroll deltas to [deltaFunction] and tracks whether a scroll
 * is in progress and in which direction the last delta was consumed.
 */
class DefaultScrollableState(
    private val deltaFunction: (Float) -> Float
): ScrollableState {
    /**
     * Scope passed to scroll blocks
     */
    private val scrollScope: FloatScaler = object: FloatScaler {
        override fun scale(delta: Float): Float {
            // A NaN delta returns 0 without calling deltaFunction, so both direction flags keep
            // their previous values.
            if (delta.isNaN()) return 0f
            val newConsumed = deltaFunction(delta)
            // The flags follow only the sign of the last consumed delta; consuming exactly 0
            // clears both.
            canScrollForward.value = newConsumed > 0f
            canScrollBackward.value = newConsumed < 0f
            return newConsumed
        }
    }

    /**
     * Mutex that runs one scroll at a time
     */
    private val mutex: MutatorMutex = MutatorMutex()

    /**
     * Current inner state of [isScrollInProgress]
     */
    private val isScrollingState: MutableState<Boolean> = ComposeHelpers2.createState(false)

    /**
     * Current inner value of can scroll forward based on [deltaFunction]
     * values sign
     */
    private val canScrollForward: MutableState<Boolean> = ComposeHelpers2.createState(false)

    /**
     * Current inner value of can scroll backward based on [deltaFunction]
     * values sign
     */
    private val canScrollBackward: MutableState<Boolean> = ComposeHelpers2.createState(false)

    override suspend fun scroll(
        scrollPriority: Dispatchers2,
        block: suspend FloatScaler.() -> Unit
    ) {
        coroutineScope {
            // The block runs under the mutex, so only one scroll at a time uses scrollScope.
            mutatePrioritized(scrollPriority, mutex, {
                isScrollingState.value = true
                // On any failure, including cancellation, the flag is reset before rethrowing so
                // isScrollInProgress never stays true.
                try {
                    block()
                } catch (e: Throwable) {
                    isScrollingState.value = false
                    throw e
                }
                isScrollingState.value = false
            }, scrollScope)
        }
    }

    override val isScrollInProgress: Boolean
        get() = isScrollingState.value

    /**
     * Bypasses the mutex and leaves the direction flags untouched.
     */
    override fun dispatchRawDelta(delta: Float): Float {
        return deltaFunction(delta)
    }
}
