/*
 * Gathers one flow for each tracked item whose b accepts the spec, passes the array through f80
 * and fke.o, and collects the result. Each value goes, with the spec, to the listener's d. The
 * call suspends for as long as collection runs.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector

suspend fun listen(
    tracker: bfe,
    spec: lge,
    listener: dy8
) {
    // One flow for each controller that applies to this spec.
    val trackedFlows =
        tracker
            .a
            .filter { it.b(spec) }
            .map { it.a(spec.j) }
            .toTypedArray()

    fke.o(f80(trackedFlows, 4.toByte()))
        .collect(
            ConstraintsCollector(
                listener = listener,
                spec = spec
            )
        )
}

class ConstraintsCollector<T>(
    val listener: dy8,
    val spec: lge
) : FlowCollector<T> {
    /**
     * The cast throws if an emitted value is not a qo2.
     */
    override suspend fun emit(value: T) = listener.d(spec, value as qo2)
}
