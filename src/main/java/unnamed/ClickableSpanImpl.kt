package unnamed

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View

/** A link drawn in [color] without underline that runs [onClick] when tapped. */
class ClickableSpanImpl(private val color: Int, private val onClick: () -> Unit) : ClickableSpan() {
    override fun updateDrawState(ds: TextPaint) {
        super.updateDrawState(ds)
        ds.isUnderlineText = false
        ds.color = color
    }

    override fun onClick(widget: View) = onClick()
}
