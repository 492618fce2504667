/*
 * Holds a suspended invokeScreenFlashPreCaptureTasks call's state between resumptions.
 */
package unnamed

/**
 * Continuation of [CapturePipelineImpl.invokeScreenFlashPreCaptureTasks]; resuming re-enters that function.
 */
class ScreenFlashPreCaptureContinuation(
    @JvmField val `this$0`: CapturePipelineImpl,
    completion: ContinuationImpl
) : ContinuationImpl(completion) {
    @JvmField
    var `I$0`: Int = 0

    @JvmField
    var `L$0`: Any? = null

    @JvmField
    var label: Int = 0

    @JvmField
    var result: Any? = null

    public override fun invokeSuspend(result: Any?): Any? {
        // Keeps the value the call resumed with, for the re-entered function to read.
        this.result = result
        // The sign bit marks this as a resumed call rather than a fresh one.
        this.label = this.label or Int.MIN_VALUE
        return this.`this$0`.invokeScreenFlashPreCaptureTasks(0, this)
    }
}
