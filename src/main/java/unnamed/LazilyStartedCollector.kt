/*
 * Converts a subscription-count flow into sharing commands. Each collect call creates its own flag
 * and collects the count source through StartOnceCollector, which emits START at most once per
 * collection.
 */
package unnamed

import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlin.jvm.internal.Ref.BooleanRef
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.SharingCommand

/**
 * Emits [SharingCommand.START] once, when the subscription count first becomes positive.
 */
class LazilyStartedCollector(val source: ObservableValue2<Int>) : Flow<SharingCommand> {
    override suspend fun collect(collector: FlowCollector<SharingCommand>) {
        val started = BooleanRef()

        suspendCoroutineUninterceptedOrReturn<Unit> { source.collect(StartOnceCollector<Int>(started, collector), it) }
    }
}
