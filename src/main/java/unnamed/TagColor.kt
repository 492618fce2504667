package unnamed

import com.daltarel.freepik.R

/** The colours a project tag can have: the name the API stores and the swatch colour. */
enum class TagColor(val colorName: String, val colorRes: Int) {
    GRAY("gray", R.color.mc_tag_gray_text),
    RED("red", R.color.mc_tag_red_text),
    ORANGE("orange", R.color.mc_tag_orange_text),
    YELLOW("yellow", R.color.mc_tag_yellow_text),
    GREEN("green", R.color.mc_tag_green_text),
    CYAN("cyan", R.color.mc_tag_cyan_text),
    BLUE("blue", R.color.mc_tag_blue_text),
    VIOLET("violet", R.color.mc_tag_violet_text),
    PINK("pink", R.color.mc_tag_pink_text);

    /** The stored name (also read as key). */
    val value: String get() = colorName
    val key: String get() = colorName

    companion object {
        /** The colour of a tag whose stored colour is unknown. */
        @JvmField
        val DEFAULT = GRAY
    }
}
