/*
 * Provides one shared CharacterStyle whose updateDrawState leaves the paint untouched.
 */
package unnamed

import android.text.TextPaint
import android.text.style.CharacterStyle

object EmptySpanHolder {
    val emptySpan = object : CharacterStyle() {
        override fun updateDrawState(textPaint: TextPaint) = Unit
    }
}
