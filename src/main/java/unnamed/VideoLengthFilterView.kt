/*
 * A filter list item for a video length range, with a title, a minimum and a maximum, and always
 * in GroupMode.NONE. Equality compares the title, min and max. id() depends on the title alone,
 * while content() carries min and max.
 */
package unnamed

import com.daltarel.freepik.R
import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapterItem
import kotlin.jvm.internal.Intrinsics

class VideoLengthFilterView(
    @JvmField val title: String,
    @JvmField val min: Int,
    @JvmField val max: Int
) : BaseFilterItem(title, GroupMode.NONE), DelegateAdapterItem {

    override fun getGroupMode(): GroupMode {
        return GroupMode.NONE
    }

    override fun accessibilityLabel(): String {
        return StringUtils.concat("Filter: ", title)
    }

    override fun getTitle(): String {
        return title
    }

    override fun content(): Any {
        return Content(min, max)
    }

    /**
     * The group mode and icon are fixed, so only the three fields take part in equality.
     */
    override fun equals(other: Any?): Boolean {
        if (this !== other) {
            if (other is VideoLengthFilterView) {
                if (Intrinsics.areEqual(title, other.title) && min == other.min && max == other.max) {
                    return true
                }
            }
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        // The hash mixes the fixed icon resource and group mode with the fields, so items with
        // equal title, min and max get equal hashes, as equals requires.
        val withIcon = HashCodes.combine(R.drawable.ic_video_file, title.hashCode() * 31, 31)
        val withMode = (GroupMode.NONE.hashCode() + withIcon) * 31
        val withMin = HashCodes.combine(min, withMode, 31)
        return max.hashCode() + withMin
    }

    override fun id(): Any {
        // Two items with the same title share an id even when their ranges differ.
        return title.hashCode()
    }

    override fun toString(): String {
        val builder = StringBuilder("VideoLengthFilterView(title=").append(title)
            .append(", icon=2131231546, groupMode=").append(GroupMode.NONE).append(", min=")
        return ToStringHelpers.appendRange(min, max, ", max=", ")", builder)
    }

    /**
     * Content is an inner class, so each instance also holds its outer item, yet its equality uses
     * only min and max.
     */
    inner class Content(@JvmField val min: Int, @JvmField val max: Int) {

        override fun equals(other: Any?): Boolean {
            if (other is Content) {
                val otherMin = other.min
                if (min == otherMin && max == other.max) {
                    return true
                }
            }
            return false
        }

        override fun hashCode(): Int {
            // For example, min 10 and max 60 give 10 * 31 + 60 = 370.
            val withMin = min * 31
            return max.hashCode() + withMin
        }
    }
}
