/*
 * Sets a view's ambient or spot outline shadow color, which tints its elevation shadow.
 */
package unnamed

import android.view.View

object ShadowColorHelper {
    fun setAmbientShadowColor(color: Int, view: View) {
        view.outlineAmbientShadowColor = color
    }

    fun setSpotShadowColor(color: Int, view: View) {
        view.outlineSpotShadowColor = color
    }
}
