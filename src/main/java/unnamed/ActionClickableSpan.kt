package unnamed

import android.text.style.ClickableSpan
import android.view.View
import androidx.compose.ui.text.LinkAnnotation

/**
 * Click span for either a [LinkAnnotation] (kind 0, no click action) or a [Link]
 * (kind 1, passes the link's value to its click callback).
 */
class ActionClickableSpan private constructor(
    val kind: Byte,
    val payload: Any,
) : ClickableSpan() {
    constructor(linkAnnotation: LinkAnnotation) : this(0, linkAnnotation)

    internal constructor(link: Link) : this(1, link)

    override fun onClick(view: View) {
        when (kind) {
            // Kind 0 wraps a LinkAnnotation, so clicking it does nothing here.
            0.toByte() -> return
            else -> {
                // Any non-zero kind is cast to Link, and only the Link constructor sets a non-zero
                // kind.
                val link = payload as Link
                link.clickFun.invoke(link.textId)
            }
        }
    }
}
