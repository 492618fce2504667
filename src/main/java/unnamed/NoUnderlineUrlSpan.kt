/*
 * Link span whose text is drawn without underline; the flag is cleared after the superclass
 * styling, so the change wins.
 */
package unnamed

import android.text.TextPaint
import android.text.style.URLSpan

class NoUnderlineUrlSpan(url: String) : URLSpan(url) {
    override fun updateDrawState(paint: TextPaint) {
        super.updateDrawState(paint)
        paint.isUnderlineText = false
    }
}
