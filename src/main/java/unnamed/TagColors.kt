/*
 * Resolves a tag's colour name to a pair of colour resource ids for its chip. getTagColor trims
 * and lower-cases the name, looks it up in tagColors, which is keyed by the TagColor values, and
 * falls back to the gray style for any name not found.
 */
package unnamed

import com.daltarel.freepik.R
import java.util.Locale

object TagColors {

    /** A tag's chip colours: the light background and the strong colour of its text and swatch. */
    data class ColorStyle(val bgColorRes: Int, val textColorRes: Int) {
        /**
         * Aliases that return the same ids as bgColorRes and textColorRes.
         */
        val backgroundColorRes: Int get() = bgColorRes
        val colorRes: Int get() = textColorRes
    }

    val tagColors = mapOf(
        TagColor.GRAY.value to ColorStyle(bgColorRes = R.color.mc_tag_gray_bg, textColorRes = R.color.mc_tag_gray_text),
        TagColor.RED.value to ColorStyle(bgColorRes = R.color.mc_tag_red_bg, textColorRes = R.color.mc_tag_red_text),
        TagColor.ORANGE.value to ColorStyle(bgColorRes = R.color.mc_tag_orange_bg, textColorRes = R.color.mc_tag_orange_text),
        TagColor.YELLOW.value to ColorStyle(bgColorRes = R.color.mc_tag_yellow_bg, textColorRes = R.color.mc_tag_yellow_text),
        TagColor.GREEN.value to ColorStyle(bgColorRes = R.color.mc_tag_green_bg, textColorRes = R.color.mc_tag_green_text),
        TagColor.CYAN.value to ColorStyle(bgColorRes = R.color.mc_tag_cyan_bg, textColorRes = R.color.mc_tag_cyan_text),
        TagColor.BLUE.value to ColorStyle(bgColorRes = R.color.mc_tag_blue_bg, textColorRes = R.color.mc_tag_blue_text),
        TagColor.VIOLET.value to ColorStyle(bgColorRes = R.color.mc_tag_violet_bg, textColorRes = R.color.mc_tag_violet_text),
        TagColor.PINK.value to ColorStyle(bgColorRes = R.color.mc_tag_pink_bg, textColorRes = R.color.mc_tag_pink_text)
    )

    /**
     * Uses the same ids as the GRAY entry, so unknown names render as gray tags.
     */
    val defaultTagColors = ColorStyle(bgColorRes = R.color.mc_tag_gray_bg, textColorRes = R.color.mc_tag_gray_text)

    fun getTagColor(color: String): ColorStyle {
        // Locale.ROOT keeps the lowercasing independent of the device locale; " Red " becomes
        // "red".
        val normalizedColor = color.trim().lowercase(Locale.ROOT)
        return tagColors[normalizedColor] ?: defaultTagColors
    }
}
