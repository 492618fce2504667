/*
 * A span that sets the paint's underline and strikethrough flags from its two values.
 */
package unnamed

import android.text.TextPaint
import android.text.style.CharacterStyle

class UnderlineStrikeSpan(
    val underlined: Boolean,
    val strikeThrough: Boolean
) : CharacterStyle() {
    override fun updateDrawState(tp: TextPaint) {
        tp.isUnderlineText = underlined
        tp.isStrikeThruText = strikeThrough
    }
}
