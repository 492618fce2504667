/*
 * A list item describing the video unlimited mode row, with on/off and enabled flags, texts, a
 * usage percent and link settings. It serves as its own content and uses value equality over all
 * eleven fields, so a change to any field makes it unequal to the previous instance.
 */
package unnamed

import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapterItem

class VideoUnlimitedModeItem(
    val isActive: Boolean,
    val isEnabled: Boolean,
    val title: String,
    val description: String,
    val secondDescription: String,
    val showPriorityUsage: Boolean,
    val usagePercent: Int,
    val spentText: String,
    val resetText: String,
    val linkText: String,
    val linkIsLearnMore: Boolean
) : DelegateAdapterItem {

    override fun content(): Any {
        return this
    }

    override fun id(): Any {
        // The id is a fixed string, so every instance shares one id and instances differ only
        // through equals.
        return "video_unlimited_mode"
    }

    override fun accessibilityLabel(): String {
        val state = if (isActive) "ON" else "OFF"
        // For example, title 'Unlimited' with isActive true gives 'Unlimited (ON)'; isEnabled is
        // not part of the label.
        return "$title ($state)"
    }

    override fun equals(o: Any?): Boolean {
        if (this !== o) {
            if (o !is VideoUnlimitedModeItem) {
                return false
            }
            val other = o as VideoUnlimitedModeItem
            if (isActive != other.isActive || isEnabled != other.isEnabled || title != other.title || description != other.description
                || secondDescription != other.secondDescription || showPriorityUsage != other.showPriorityUsage || usagePercent != other.usagePercent || spentText != other.spentText || resetText != other.resetText || linkText != other.linkText || linkIsLearnMore != other.linkIsLearnMore
            ) {
                return false
            }
        }
        return true
    }

    override fun hashCode(): Int {
        // Folds the same eleven fields as equals, in declaration order with multiplier 31, so
        // equal items hash the same.
        var result: Int = isActive.hashCode()
        result = result * 31 + isEnabled.hashCode()
        result = result * 31 + title.hashCode()
        result = result * 31 + description.hashCode()
        result = result * 31 + secondDescription.hashCode()
        result = result * 31 + showPriorityUsage.hashCode()
        result = result * 31 + usagePercent.hashCode()
        result = result * 31 + spentText.hashCode()
        result = result * 31 + resetText.hashCode()
        result = result * 31 + linkText.hashCode()
        return result * 31 + linkIsLearnMore.hashCode()
    }

    override fun toString(): String {
        return "VideoUnlimitedModeView(isActive=$isActive, isEnabled=$isEnabled, title=$title, description=$description, " +
            "secondDescription=$secondDescription, showPriorityUsage=$showPriorityUsage, usagePercent=$usagePercent, " +
            "spentText=$spentText, resetText=$resetText, linkText=$linkText, linkIsLearnMore=$linkIsLearnMore)"
    }
}
