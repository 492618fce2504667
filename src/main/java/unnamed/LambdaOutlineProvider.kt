/*
 * Builds a closed path outline by running the stored block on a fresh path per call, ignoring
 * density. Equality and hashing use the block's identity, so two providers match only when they
 * share the same lambda instance.
 */
package unnamed

import androidx.compose.ui.unit.Density

internal class LambdaOutlineProvider(
    val drawBlock: (PathCanvas, PackedSize, ColorState) -> Unit,
) : OutlineCreator {
    override fun createOutline(
        size: PackedSize,
        direction: ColorState,
        density: Density,
    ): ClipShape {
        val path = PathFactory.create()
        this.drawBlock(path, size, direction)
        path.close()
        return ClipShape.ClipPath(path = path)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LambdaOutlineProvider) return false
        return other.drawBlock === this.drawBlock
    }

    override fun hashCode(): Int {
        return drawBlock.hashCode()
    }
}
