/*
 * Lists filter choices, each optionally carrying a key string; the _ALL entries and several others
 * carry null. The enum is Parcelable by writing only its constant name, and CREATOR reads that
 * name back through valueOf. Renaming or removing a constant therefore breaks the restoring of
 * parcels written before the change.
 */
package unnamed

import android.os.Parcel
import android.os.Parcelable

enum class AgentFilterOption(
    val key: String? = null,
    private val alternative: String? = null,
) : Parcelable {

    FILTER_SORT_BY_RELEVANT(key = "relevance"),
    FILTER_SORT_BY_RECENT(key = "recent"),
    FILTER_CONTENT_TYPE_ALL,
    FILTER_CONTENT_TYPE_PHOTO(key = "photo"),
    FILTER_CONTENT_TYPE_VIDEO(key = "video"),
    FILTER_CONTENT_TYPE_VECTOR(key = "vector"),
    FILTER_CONTENT_TYPE_PSD(key = "psd"),
    FILTER_CONTENT_TYPE_ICON(key = "icon"),
    FILTER_LICENSE_ALL,
    FILTER_LICENSE_FREE(key = "freemium", alternative = "free"),
    FILTER_LICENSE_PREMIUM(key = "premium"),
    FILTER_ORIENTATION_ALL,
    FILTER_ORIENTATION_LANDSCAPE(key = "landscape"),
    FILTER_ORIENTATION_PORTRAIT(key = "portrait"),
    FILTER_ORIENTATION_SQUARE(key = "square"),
    FILTER_ORIENTATION_PANORAMIC(key = "panoramic"),
    FILTER_PEOPLE_ALL,
    FILTER_PEOPLE_EXCLUDED,
    FILTER_PEOPLE_INCLUDED,

    // RESOLUTION FOR VIDEO
    FILTER_RESOLUTION_ALL,
    FILTER_RESOLUTION_HD,
    FILTER_RESOLUTION_FULL_HD,
    FILTER_RESOLUTION_4K,

    // FRAMERATE FOR VIDEO
    FILTER_FPS_ALL,
    FILTER_FPS_24(key = "24"),
    FILTER_FPS_25(key = "25"),
    FILTER_FPS_30(key = "30"),
    FILTER_FPS_60(key = "60"),
    FILTER_FPS_GT60(key = "gt60"),

    // CONTENT TYPE VIDEO
    FILTER_TYPE_ALL,
    FILTER_TYPE_FOOTAGE(key = "footage"),
    FILTER_TYPE_MOTION_GRAPHICS(key = "motion_graphics"),

    // ASPECT RATIO VIDEO
    FILTER_ASPECT_RATIO_ALL,
    FILTER_ASPECT_RATIO_16_9(key = "16:9"),
    FILTER_ASPECT_RATIO_256_135(key = "256:135"),
    FILTER_ASPECT_RATIO_9_16(key = "9:16"),
    FILTER_ICON_COLOR_ALL,
    FILTER_ICON_COLOR_BLACK(key = "solid-black"),
    FILTER_ICON_COLOR_GRADIENT(key = "gradient"),
    FILTER_ICON_COLOR_MULTICOLOR(key = "multicolor"),
    FILTER_ICON_SHAPE_ALL,
    FILTER_ICON_SHAPE_OUTLINE(key = "outline"),
    FILTER_ICON_SHAPE_FILL(key = "fill"),
    FILTER_ICON_SHAPE_LINEAR_COLOR(key = "lineal-color"),
    FILTER_ICON_SHAPE_HAND_DRAWN(key = "hand-drawn"),
    FILTER_FREE_SVG_ALL,
    /**
     * The key "free" also appears as FILTER_LICENSE_FREE's alternative, so a string alone does not
     * identify one constant across groups.
     */
    FILTER_FREE_SVG_FREE(key = "free"),
    FILTER_AI_EXCLUDED,
    FILTER_AI_ONLY,
    FILTER_AI_PROMPT,
    FILTER_AI_TOOL_DALLE(key = "dalle"),
    FILTER_AI_TOOL_STABLE(key = "stablediffusion"),
    FILTER_AI_TOOL_MIDJOURNEY(key = "midjourney"),
    ;

    /**
     * Zero means the parcel holds no file descriptors.
     */
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(this.name)
    }

    companion object CREATOR : Parcelable.Creator<AgentFilterOption> {
        override fun createFromParcel(parcel: Parcel): AgentFilterOption {
            // The !! throws if the parcel holds null at this position, and valueOf throws
            // IllegalArgumentException for a name that matches no constant.
            return valueOf(parcel.readString()!!)
        }

        /**
         * Returns an array of nulls of the requested size, as Parcelable.Creator.newArray
         * requires.
         */
        override fun newArray(size: Int): Array<AgentFilterOption?> {
            return arrayOfNulls(size)
        }
    }
}
