/*
 * Continuation for FlashControl.stopScreenFlashCaptureTasks that stores the resumed value and the
 * step reached. On resume, invokeSuspend records the value, flags label and calls the method again
 * with itself.
 */
package unnamed

import kotlin.coroutines.jvm.internal.DebugMetadata

@DebugMetadata(c = "androidx.camera.camera2.impl.FlashControl", f = "FlashControl.kt", l = [260], m = "stopScreenFlashCaptureTasks", v = 1)
class FlashControlStopScreenFlashCaptureTasksContinuation(
    @JvmField val `this$0`: FlashControl,
    continuation: ContinuationImpl?
) : ContinuationImpl(continuation) {

    /**
     * The step the suspended method had reached; its sign bit is set on each resume.
     */
    var label = 0

    var result: Any? = null

    override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        // The sign bit marks a resumption of the suspended call.
        label = label or Int.MIN_VALUE
        return `this$0`.stopScreenFlashCaptureTasks(this)
    }
}
