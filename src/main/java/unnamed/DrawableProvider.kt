/*
 * Extends ComposeHostLike with a single getter returning a Drawable.
 */
package unnamed

import android.graphics.drawable.Drawable

interface DrawableProvider : ComposeHostLike {
    fun getDrawable(): Drawable
}
