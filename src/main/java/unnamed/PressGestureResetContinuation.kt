/*
 * Keeps the suspended state of PressGestureScopeImpl.reset. On each resume it stores the result,
 * sets the sign bit of label to mark the call as resumed, and calls scope.reset with itself.
 */
package unnamed

import kotlin.coroutines.jvm.internal.DebugMetadata

@DebugMetadata(c = "androidx.compose.foundation.gestures.PressGestureScopeImpl", f = "TapGestureDetector.kt", l = [502], m = "reset", v = 1)
class PressGestureResetContinuation(
    @JvmField val scope: PressGestureScopeImpl,
    continuation: ContinuationImpl,
) : ContinuationImpl(continuation) {
    @JvmField
    var label: Int = 0

    @JvmField
    var result: Any? = null

    override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        this.label = this.label or Int.MIN_VALUE
        return scope.reset(this)
    }
}
