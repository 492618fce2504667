/*
 * Producer only holds a block, an optional context and channel, and a scope, and adds no
 * behaviour.
 */
package unnamed

abstract class ChannelFlowBuilder<T> {

    class Producer<T>(
        val block: Function2<T, Continuation3<in T>?, Any?>,
        val context: FirstLayoutSignal?,
        val channel: ValueChannel<T>?,
        val scope: CoroutineContext2
    ) : ChannelFlowBuilder<T>()
}
