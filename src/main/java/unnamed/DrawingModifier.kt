package unnamed

import androidx.compose.ui.Modifier

class DrawingModifier : Modifier.Node, DrawingNode {

    @JvmField
    var onDraw: Function1<in DrawingScope, Unit>? = null

    // Always fails; instances are created through the other constructor.
    constructor() : super() {
        throw NullPointerException()
    }

    constructor(flags: Int) : super()

    /**
     * onDraw must be set before drawing. Content is drawn after it, so the custom drawing sits
     * underneath the content.
     */
    override fun draw(qg: SessionEventListener) {
        this.onDraw!!.invoke(qg)
        (qg as LayoutDrawScope).drawContent()
    }
}
