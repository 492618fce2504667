/*
 * Runs action on each value before forwarding that same value downstream. If action throws, the
 * value is not emitted.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector

class OnEachCollector<T>(
    val downstream: FlowCollector<T>,
    val action: suspend (T) -> Unit
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        action.invoke(value)
        downstream.emit(value)
    }
}
