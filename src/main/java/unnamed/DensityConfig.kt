/*
 * Supplies DensityScope with constant screen width, layout direction, density and font scale.
 */
package unnamed

internal class DensityConfig(
    override val screenWidth: Int,
    override val layoutDirection: LayoutDirectionKind,
    override val density: Float,
    override val fontScale: Float,
) : DensityScope()
