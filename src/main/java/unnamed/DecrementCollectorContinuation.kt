/*
 * Keeps the state of a suspended call: each resume stores its result, sets the top bit of label
 * and calls holder.b again with this continuation.
 */
package unnamed

internal class DecrementCollectorContinuation(
    @JvmField val holder: q23<Any?>,
    completion: xh2?
) : xh2(completion) {
    @JvmField
    var label: Int = 0

    @JvmField
    var result: Any? = null

    @JvmField
    var savedCollector: Any? = null

    override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        // flag the state machine as resumed
        this.label = this.label or Int.MIN_VALUE
        return holder.b(this)
    }
}
