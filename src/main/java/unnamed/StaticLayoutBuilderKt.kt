/*
 * Turns off glyph-bounds line width on a StaticLayout.Builder; needs API 35.
 */
package unnamed

import android.text.StaticLayout

fun StaticLayout.Builder.disableBoundsForWidth() {
    setUseBoundsForWidth(false)
}
