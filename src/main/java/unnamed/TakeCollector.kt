/*
 * Counts each value in the shared counter and forwards it downstream only while the new count is
 * below one; otherwise it hands the value and endMarker to emitAbort.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector

private class TakeCollector<T>(
    private val count: IntCounter,
    private val downstream: FlowCollector<T>,
    @JvmField val endMarker: Any
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        var cc = count.element
        cc += 1
        count.element = cc
        when {
            cc < 1 -> downstream.emit(value)
            else -> emitAbort(downstream, value, endMarker)
        }
    }
}
