/*
 * Holds the suspended state of RightClickGestures.awaitFirstRightClickDown and, when resumed,
 * stores the result, sets label's sign bit and re-enters that method.
 */
package unnamed

/** Continuation of [RightClickGestures.awaitFirstRightClickDown]. */
class AwaitFirstRightClickDownContinuation(continuation: TaskContinuation<*>) : ContinuationBase(continuation) {
    @JvmField
    var `L$0`: Any? = null

    @JvmField
    var label = 0

    @JvmField
    var result: Any? = null

    override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        label = label or Int.MIN_VALUE
        return RightClickGestures.awaitFirstRightClickDown(null, this)
    }
}
