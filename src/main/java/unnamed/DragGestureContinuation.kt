/*
 * Saved state for one pending awaitDragOrCancellation call, named in its j43 metadata.
 */
package unnamed

@j43(
    c = "androidx.compose.foundation.gestures.DragGestureDetectorKt",
    f = "DragGestureDetector.kt",
    l = [1135],
    m = "awaitDragOrCancellation-rnUCldI",
    v = 1,
)
class DragGestureContinuation(completion: vh2<Any?>) : xh2(completion) {
    @JvmField
    var `L$0`: Any? = null

    @JvmField
    var `L$1`: Any? = null

    @JvmField
    var label: Int = 0

    @JvmField
    var result: Any? = null

    override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        // Sets the sign bit of label, keeping its low bits, then re-enters qm3.a with this object.
        label = label or Int.MIN_VALUE
        return qm3.a(null, 0L, this)
    }
}
