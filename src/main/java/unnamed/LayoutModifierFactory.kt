package unnamed

object LayoutModifierFactory : VectorTransform {
    override fun scale(modifier: Modifier2, weight: Float): Modifier2 {
        // This is written as !(weight > 0), so NaN is rejected along with zero and negatives.
        if (!(weight > 0.0)) {
            PreconditionErrors.illegalArgument("invalid weight; must be greater than zero")
        }
        return modifier.then(
            WeightModifierElement(
                weight = weight.coerceAtMost(Float.MAX_VALUE),
                fill = true,
            )
        )
    }

    override fun applyFling(modifier: Modifier2, alignment: LayoutAlignment.Horizontal): Modifier2 =
        modifier.then(
            AlignmentModifierElement(
                alignment = alignment,
            )
        )
}
