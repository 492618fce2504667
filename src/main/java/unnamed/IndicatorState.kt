/*
 * Holds start and end value holders plus a scroller, chosen by an animation type byte.
 * updateProgress then pushes a non-negative index to the start holder and the scroller, and a new
 * end value to the end holder.
 */
package unnamed

class IndicatorState(animationType: Byte, startValue: Int, endValue: Int) {
    private val animationType: Byte = animationType
    val startAnimator: IntValueParcelable
    val endAnimator: IntValueParcelable
    val scroller: Scroller
    var progressValue: Any? = null
    var isReversed: Boolean = false

    init {
        // Type 1 builds the scroller with 30 and 100 and any other type with 90 and 200. Both
        // holders start from the given start and end values.
        when (animationType.toInt()) {
            1 -> {
                startAnimator = IntValueParcelable(startValue)
                endAnimator = IntValueParcelable(endValue)
                scroller = Scroller(startValue, 30, 100)
            }
            else -> {
                startAnimator = IntValueParcelable(startValue)
                endAnimator = IntValueParcelable(endValue)
                scroller = Scroller(startValue, 90, 200)
            }
        }
    }

    fun updateProgress(index: Int, endValue: Int) {
        // Both branches make the same three updates and differ only in the error message. This
        // switch tests type 0, while init tests type 1.
        when (animationType.toInt()) {
            0 -> {
                // A negative index throws IllegalArgumentException before any holder or the
                // scroller changes.
                require(index >= 0) { "Index should be non-negative" }
                startAnimator.setValue(index)
                scroller.scrollTo(index)
                endAnimator.setValue(endValue)
            }
            else -> {
                require(index >= 0) { "Index should be non-negative ($index)" }
                startAnimator.setValue(index)
                scroller.scrollTo(index)
                endAnimator.setValue(endValue)
            }
        }
    }
}
