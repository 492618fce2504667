/*
 * Compose modifier node that hands its attach-time coordinator to onClick, which must be assigned
 * before attach.
 */
package unnamed

import androidx.compose.ui.Modifier
import androidx.compose.ui.node.NodeCoordinator

internal class ActionNodeModifier : Modifier.Node(), OnAttachNode {
    lateinit var onClick: (AudioFileRef) -> Unit

    override fun onAttach(node: NodeCoordinator) = onClick(node)

}
