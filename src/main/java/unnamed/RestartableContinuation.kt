/*
 * Continuation for the suspend function restartable, holding its label and last result between
 * suspensions.
 */
package unnamed

import kotlin.coroutines.jvm.internal.DebugMetadata

@DebugMetadata(c = "androidx.compose.material3.internal.AnchoredDraggableKt", f = "AnchoredDraggable.kt", l = [706], m = "restartable")
class RestartableContinuation<I>(completion: Continuation<Any?>?) : ContinuationImpl(completion) {
    @JvmField
    var label = 0
    @JvmField
    var result: Any? = null

    override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        // Sets the top bit of label and then re-enters restartable with null arguments and this
        // object, so restartable must take its state from this continuation.
        this.label = this.label or Int.MIN_VALUE
        return restartable(null, null, this)
    }
}
