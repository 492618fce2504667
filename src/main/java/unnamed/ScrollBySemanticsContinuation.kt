/*
 * Animates from the offset converted to a float, with no animation spec, and hands each step to
 * ScrollStepCallback along with the previous value holder, the scroll handler and the receiver.
 */
package unnamed

class ScrollBySemanticsContinuation(
    private val semanticsScope: ScrollHandler,
    private val offset: Long,
    private val previousValue: FloatHolder
) {
    suspend operator fun invoke(scope: ScrollReceiver) {
        animateValue(
            initialValue = semanticsScope.offsetToFloat(offset),
            animationSpec = null,
            block = ScrollStepCallback(
                previousValue,
                semanticsScope,
                scope,
                6.toByte()))
    }
}
