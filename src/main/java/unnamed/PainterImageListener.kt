package unnamed

import android.graphics.drawable.Drawable
import coil.compose.AsyncImagePainter

class PainterImageListener(
    private val painter: AsyncImagePainter,
) : DrawableCallbacks {

    /**
     * Shown and released events leave the painter unchanged.
     */
    override fun onDrawableShown(drawable: Drawable) {
    }

    /**
     * A null drawable gives a Loading state without a placeholder painter.
     */
    override fun onDrawableHidden(drawable: Drawable?) {
        // Switch the painter to the loading state, showing the drawable if there is one
        val painter = painter
        painter.k(AsyncImagePainter.State.Loading(if (drawable != null) painter.j(drawable) else null))
    }

    override fun onDrawableReleased(drawable: Drawable?) {
    }
}
