/*
 * A modifier node whose draw step runs the onDraw callback and then draws the wrapped content over
 * it; onDraw must be set before drawing or the non-null assertion throws.
 */
package unnamed

import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.drawscope.DrawScope

class DrawingModifier : Modifier.Node, DrawingNode {

    @JvmField
    var onDraw: Function1<in DrawingScope, Unit>? = null

    // Always fails; instances are created through the other constructor.
    constructor() : super() {
        throw NullPointerException()
    }

    constructor(flags: Int) : super()

    override fun draw(qg: DrawScope) {
        this.onDraw!!.invoke(qg)
        (qg as LayoutDrawScope).drawContent()
    }
}
