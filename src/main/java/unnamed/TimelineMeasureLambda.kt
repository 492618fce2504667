package unnamed

/** Measures the content and reports a zero size while looking ahead at a hidden target state. */
class VisibilityMeasureLambda(
    internal val visible: (Any?) -> Boolean,
    internal val transition: VisibilityTransition<Any?>,
) : (Any?, Any?, Any?) -> Any? {

    override fun invoke(scopeArg: Any?, measurableArg: Any?, constraintsArg: Any?): Any? {
        val scope = scopeArg as LayoutMeasureScope
        val placeable = (measurableArg as LayoutMeasurable).measure((constraintsArg as LayoutConstraints).value)
        // While looking ahead at a hidden target, report a 0 x 0 size so the layout settles toward
        // the collapsed size, yet still place the measured content.
        val packedSize = if (scope.isLookingAhead() && !visible(transition.targetState.value)) {
            0L
        } else {
            // Width in the high 32 bits, height in the low 32 bits
            (placeable.width.toLong() shl 32) or (placeable.height.toLong() and 0xffffffffL)
        }
        // Unpack the size, e.g. width 300 and height 200 pack to (300 shl 32) or 200 and come back
        // as 300 and 200.
        val width = (packedSize shr 32).toInt()
        val height = (0xffffffffL and packedSize).toInt()
        val placement = PlacePlaceableAction(placeable)
        return scope.layout(width, height, DefaultAlignmentLines.INSTANCE, placement)
    }
}
