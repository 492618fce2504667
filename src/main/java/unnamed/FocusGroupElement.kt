/*
 * Parameterless Compose modifier element that creates a ProjectsController node. Equality is by
 * identity, and hashCode is a fixed constant. update leaves the node as it is, because the element
 * carries no values to copy.
 */
package unnamed

import androidx.compose.ui.node.ModifierNodeElement
import androidx.compose.ui.platform.InspectorInfo

internal object FocusGroupElement : ModifierNodeElement<ProjectsController>() {
    override fun create() = ProjectsController()
    override fun equals(other: Any?) = other === this
    override fun hashCode() = -1929324230
    override fun InspectorInfo.inspectableProperties() {
        name = "FocusGroupProperties"
    }

    override fun update(node: ProjectsController) {}
}
