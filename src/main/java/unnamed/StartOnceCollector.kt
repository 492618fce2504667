/*
 * Forwards START downstream the first time a positive count arrives. The shared flag blocks any
 * later START, and counts of zero or less are ignored.
 */
package unnamed

import kotlin.jvm.internal.Ref.BooleanRef
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.SharingCommand

class StartOnceCollector<T>(
    val started: BooleanRef,
    val collector: FlowCollector<SharingCommand>
) : FlowCollector<Int> {

    override suspend fun emit(it: Int) {
        if (it > 0 && !started.element) {
            started.element = true
            collector.emit(SharingCommand.START)
        }
    }
}
