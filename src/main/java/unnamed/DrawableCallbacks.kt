/*
 * Declares three Drawable callbacks with empty default bodies, so an implementer overrides only
 * the ones it needs.
 */
package unnamed

import android.graphics.drawable.Drawable

interface DrawableCallbacks {
    fun onDrawableShown(drawable: Drawable) {}
    fun onDrawableHidden(drawable: Drawable) {}
    fun onDrawableReleased(drawable: Drawable) {}
}
