/*
 * Draws an item animator's disappearing items before the node's own content, shifting each one to
 * its final offset less its pivot. Attaching registers this node with the animator as its
 * displaying node. Detaching releases the animator's animations and resets its key map and first
 * visible index.
 */
package unnamed

import androidx.compose.ui.Modifier

import androidx.compose.ui.graphics.drawscope.DrawScope

class DisplayingDisappearingItemsNode(
    var animator: ItemAnimator<*>,
) : Modifier.Node(), DrawingNode {
    /**
     * Disappearing items are drawn first, so the content drawn at the end paints over them.
     */
    override fun draw(drawScope: DrawScope) {
        val originalPaddingValues = animator.disappearingItems
        val size = originalPaddingValues.size
        for (index in 0 until size) {
            val item = originalPaddingValues[index]
            val disappearingElement = item.layer
            if (disappearingElement != null) {
                // Offsets are packed as (x shl 32) or y
                val top = item.finalOffset.run { (this shr 32).toInt() }.toFloat() -
                    disappearingElement.pivotOffset.run { (this shr 32).toInt() }
                val start = item.finalOffset.run { this and 0xffffffffL }.toInt()
                    .toFloat() -
                    disappearingElement.pivotOffset.run { this and 0xffffffffL }.toInt()
                val canvasScope = (drawScope as NodeDrawScope).canvasScope
                with(canvasScope.drawContext) {
                    transform.translate(top, start)
                }
                try {
                    LayerRenderer.drawNode(drawScope, disappearingElement)
                } finally {
                    with(canvasScope.drawContext) { transform.translate(-top, -start) }
                }
            }
        }
        (drawScope as NodeDrawScope).drawContent()
    }

    /**
     * Equality and hash depend only on animator.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DisplayingDisappearingItemsNode) return false
        if (animator != other.animator) return false
        return true
    }

    override fun hashCode(): Int {
        return animator.hashCode()
    }

    override fun toString(): String =
        "DisplayingDisappearingItemsNode(animator=" +
            animator +
            ')'

    override fun onAttach() {
        animator.displayingNode = this
    }

    override fun onDetach() {
        animator.releaseAnimations()
        animator.keyIndexMap = null
        animator.firstVisibleIndex = -1
    }
}
