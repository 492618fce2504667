/*
 * A flow-like type whose collect takes the continuation directly and returns a value that the
 * caller compares with the suspension marker.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.FlowCollector

interface ValueFlow<out T> {
    fun collect(collector: FlowCollector<in T>, continuation: Continuation<in Unit>): Any?
}
