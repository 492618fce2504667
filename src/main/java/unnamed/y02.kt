package unnamed

interface TransformModifier {

  fun Modifier2.applyAnimatedTransform(
    fraction: Float,
    postTranslation: Boolean
  ): Modifier2

  fun Modifier2.applyTransformation(
    compass: LayoutAlignment.Horizontal
  ): Modifier2
}
