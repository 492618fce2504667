/*
 * Resumes WorkerWrapper.runWorker after suspension: it stores the result, sets label's top bit,
 * then re-enters runWorker with itself.
 */
package unnamed

internal class RunWorkerContinuation(
    @JvmField val `this$0`: WorkerWrapper,
    completion: ContinuationImpl,
) : ContinuationImpl(completion) {
    @JvmField
    var `L$0`: Any? = null

    @JvmField
    var label: Int = 0

    @JvmField
    var result: Any? = null

    override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        this.label = this.label or Int.MIN_VALUE
        return `this$0`.runWorker(this)
    }
}
