/*
 * Wraps a MutableState so that every read and write of value goes straight to the delegate, while
 * also carrying a coroutine context.
 */
package unnamed

import androidx.compose.runtime.MutableState
import kotlin.coroutines.CoroutineContext

internal class DelegatingState<T>(
    private val delegate: MutableState<T>,
    override val coroutineContext: CoroutineContext
) : TypedContract<T>, MutableState<T> {
    override var value: T
        get() = delegate.value
        set(value) {
            delegate.value = value
        }
}
