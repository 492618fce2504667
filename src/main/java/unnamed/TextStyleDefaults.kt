/*
 * Static helper that applies a weight spec to an adapter, with alpha 0 by default.
 */
package unnamed

interface TextStyleDefaults {
    companion object {
        @JvmStatic
        fun applyStyle(
            target: DefaultPageAdapter,
            spec: WeightSpec,
            alpha: Float = 0f
        ) {
            target.applySpec(spec, alpha)
        }
    }
}
