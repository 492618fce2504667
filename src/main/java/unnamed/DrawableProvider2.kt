/*
 * An ImageTarget that can also return an Android Drawable when asked.
 */
package unnamed

import android.graphics.drawable.Drawable

interface DrawableProvider2 : ImageTarget {
    fun getDrawable(): Drawable
}
