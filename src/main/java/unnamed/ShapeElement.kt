package unnamed

import androidx.compose.ui.node.ModifierNodeElement
import androidx.compose.ui.platform.InspectorInfo

internal class ShapeElement(val shape: Alignment, val clip: Boolean) : ModifierNodeElement<AlignmentNode>() {
    val inspectorInfo: (InspectorInfo) -> Unit = InspectorDefaults.noInspectorInfo

    /**
     * create and update set the same two fields, so a reused node ends up matching a newly created
     * one.
     */
    override fun create(): AlignmentNode {
        val node = AlignmentNode()
        node.stateHolder = this.shape
        node.active = this.clip
        return node
    }

    override fun inspectableProperties(info: InspectorInfo) {
        inspectorInfo(info)
    }

    override fun update(node: AlignmentNode) {
        node.stateHolder = this.shape
        node.active = this.clip
    }

    /**
     * Compose compares elements when deciding whether to call update, so equals must cover both
     * constructor values.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ShapeElement) return false
        if (this.shape != other.shape) return false
        return this.clip == other.clip
    }

    override fun hashCode(): Int {
        return 31 * this.shape.hashCode() + this.clip.hashCode()
    }
}
