package unnamed

import android.graphics.Outline
import android.view.View
import android.view.ViewOutlineProvider
import kotlin.jvm.internal.Ref.FloatRef

/** Rounded-rectangle outline over the whole view; [radius] is read each time the outline is built. */
class CornerOutlineProvider(private val radius: () -> Float) : ViewOutlineProvider() {

    constructor(radius: Float) : this({ radius })

    /** Follows a radius that an animation keeps changing. */
    constructor(radius: FloatRef) : this({ radius.element })

    override fun getOutline(view: View, outline: Outline) {
        outline.setRoundRect(0, 0, view.width, view.height, radius())
    }
}
