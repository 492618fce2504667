/*
 * Answers density, layout-direction and size queries by forwarding them to owner, its density or
 * its root.
 */
package unnamed

import androidx.compose.ui.node.Owner

class OwnerDensityScope(
    val owner: Owner,
) : gw8.a() {
    override fun W0(): Float = owner.density.W0()

    override fun e(): m47 = owner.getLayoutDirection_2()

    override fun getDensity(): Float = owner.density.density

    override fun m(): Int = owner.root.T()
}
