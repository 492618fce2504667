/*
 * A parent data modifier node that stores a vertical alignment. It writes that alignment as the
 * cross-axis alignment of the row or column parent data, and creates that data when none is passed
 * in.
 */
package unnamed

import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.ParentDataModifierNode
import androidx.compose.ui.unit.Density

internal class StateNodeElement : Modifier.Node(), ParentDataModifierNode {
    var stateHolder: Alignment.Vertical? = null

    override fun Density.modifyParentData(
        data: Any?
    ): Any = (data as? RowColumnParentData ?: RowColumnParentData()).apply {
        crossAxisAlignment = CrossAxisAlignment.VerticalCrossAxisAlignment(stateHolder)
    }
}
