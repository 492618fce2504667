package unnamed

/** Modifier helpers behind [TransformModifier]. */
object ComposeModifierFactory : TransformModifier {

    /** Chains a [TransformElement] for the given value onto this modifier. */
    override fun Modifier.applyTransformation(value: Positioning.Axis): Modifier = then(
        TransformElement(value),
    )

    /** The weight must be positive; values above [Float.MAX_VALUE] are clamped to it. */
    override fun Modifier.applyAnimatedTransform(weight: Float, useWeightMax: Boolean): Modifier {
        // Written as a negated comparison so NaN, for which every comparison is false, is rejected
        // as well.
        if (!(weight > 0.0)) {
            Preconditions.throwIllegalArgument("invalid weight; must be greater than zero")
        }
        return then(
            WeightElement(if (weight > Float.MAX_VALUE) Float.MAX_VALUE else weight, useWeightMax),
        )
    }
}
