/*
 * Appends a weight element or an alignment element to a Compose modifier chain.
 */
package unnamed

import androidx.compose.ui.Modifier

object LayoutModifierFactory : VectorTransform {
    override fun scale(modifier: Modifier, weight: Float): Modifier {
        // The negated comparison also rejects NaN, since NaN > 0 is false; zero and negative
        // weights throw too.
        if (!(weight > 0.0)) {
            PreconditionErrors.illegalArgument("invalid weight; must be greater than zero")
        }
        // Positive infinity passes the check and is clamped here to Float.MAX_VALUE.
        return modifier.then(
            WeightModifierElement(
                weight = weight.coerceAtMost(Float.MAX_VALUE),
                fill = true,
            )
        )
    }

    override fun applyFling(modifier: Modifier, alignment: LayoutAlignment.Horizontal): Modifier =
        modifier.then(
            AlignmentModifierElement(
                alignment = alignment,
            )
        )
}
