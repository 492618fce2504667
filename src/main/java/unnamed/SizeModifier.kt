package unnamed

internal class SizeModifier :
  Modifier2.Node(), LayoutModifierNode {
  var width: Dp = Dp(0f)
  var height: Dp = Dp(0f)
  var invalidateOnChange: Boolean = false

  override val shouldAutoInvalidate: Boolean
    get() = false

  override fun MeasureScope.measure(measurable: Measurable, constraints: Constraints): MeasureResult {
    // Reports the child's own measured size and places it at the origin.
    val placeable = measurable.measure(constraints)
    val width = placeable.width
    val height = placeable.height
    return layout(width, height, emptyMap()) {
      placeable.place(0, 0)
    }
  }
}
