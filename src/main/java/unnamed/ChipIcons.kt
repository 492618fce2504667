package unnamed

import android.graphics.Typeface
import android.graphics.drawable.Drawable

/**
 * Look of the link chips drawn by [ChipSpan] in agent messages: the three leading icons (agent
 * space logo, internal link, external link) and the chip's text, colours and spacing in pixels.
 */
class ChipIcons(
    val agentSpaceIcon: Drawable?,
    val internalLinkIcon: Drawable?,
    val externalLinkIcon: Drawable?,
    val textSize: Float,
    val typeface: Typeface?,
    val textColor: Int,
    val backgroundColor: Int,
    /** Icon height; also the chip's minimum width. */
    val height: Int,
    val verticalPadding: Float,
    /** Space outside the chip on each side. */
    val horizontalPadding: Float,
    /** Inner padding before the icon and after the text. */
    val contentStart: Float,
    val iconGap: Float,
)
