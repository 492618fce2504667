/*
 * Nodes must draw into a DrawScope; the measure-result hook defaults to a no-op.
 */
package unnamed

import androidx.compose.ui.graphics.drawscope.DrawScope

interface DrawingNode : ModifierNodeHolder {
    fun draw(drawScope: DrawScope)

    fun onMeasureResultChanged() {};
}
