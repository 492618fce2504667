/*
 * Functional interface, so a lambda returning a Rect can supply bounds.
 */
package unnamed

import android.graphics.Rect

fun interface BoundsProvider {
    fun getBounds(): Rect
}
