/*
 * Describes a border modifier by width, brush and shape. create builds a BorderModifierNode the
 * first time, and update later pushes changed values into the existing node. equals and hashCode
 * over the three values let an unchanged element be seen as the same, with width compared through
 * DpValue.areEqual. On update, each changed value is written to the node and closeSheet is called
 * on the node's drawNode, and a changed shape also invalidates the layout node.
 */
package unnamed

import androidx.compose.ui.node.ModifierNodeElement
import androidx.compose.ui.platform.InspectorInfo

class BorderModifierNodeElement(
    val width: Float,
    val brush: BrushFactory,
    val shape: OutlineCreator
) : ModifierNodeElement<AnimationListenerBase>() {

    @Override
    override fun create(): AnimationListenerBase {
        return BorderModifierNode(this.width, this.brush, this.shape)
    }

    @Override
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BorderModifierNodeElement) return false
        if (!DpValue.areEqual(this.width, other.width)) return false
        if (this.brush != other.brush) return false
        return this.shape == other.shape
    }

    @Override
    override fun hashCode(): Int {
        var result = this.width.hashCode()
        result = (31 * result) + this.brush.hashCode()
        result = (31 * result) + this.shape.hashCode()
        return result
    }

    @Override
    override fun inspectableProperties(info: InspectorInfo) {
        info.name = "border"
        info.properties.set(DpValue(this.width), "width")

        val brush = this.brush
        // A SolidColorBrush is reported as a color property and also as the inspector's value,
        // while any other brush is reported as-is under the brush name.
        if (brush is SolidColorBrush) {
            info.properties.set(ColorValue(brush.color), "color")
            info.value = ColorValue(brush.color)
        } else {
            info.properties.set(this.brush, "brush")
        }
        info.properties.set(this.shape, "shape")
    }

    @Override
    override fun toString(): String {
        return "BorderModifierNodeElement(width=" +
                DpValue.format(this.width) + ", brush=" +
                this.brush + ", shape=" +
                this.shape + ")"
    }

    @Override
    override fun update(target: AnimationListenerBase) {
        // target is expected to be a node made by create, and any other node type throws
        // ClassCastException at this cast.
        val node: BorderModifierNode = target as BorderModifierNode
        val originalWidth = node.width
        val cacheDrawBorderParams: CacheDrawModifierNode = node.drawNode
        val newWidth: Float = this.width

        // Each property is compared on its own so only a real change calls closeSheet, and several
        // changes in one update call it once per changed property.
        if (!DpValue.areEqual(originalWidth, newWidth)) {
            node.width = newWidth
            cacheDrawBorderParams.closeSheet()
        }

        val originalBrush = node.brush
        val newBrush: BrushFactory = this.brush
        if (originalBrush != newBrush) {
            node.brush = newBrush
            cacheDrawBorderParams.closeSheet()
        }

        val originalShape = node.shape
        val newShape: OutlineCreator = this.shape
        if (originalShape != newShape) {
            node.shape = newShape
            cacheDrawBorderParams.closeSheet()
            // Only a shape change goes beyond closeSheet and also invalidates the owning layout
            // node.
            ModifierNodeUtils.requireLayoutNode(node).invalidate()
        }
    }
}
