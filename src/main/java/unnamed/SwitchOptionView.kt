/*
 * Describes one switch row for a DelegateAdapterItem. id() exposes the option type as the row's
 * identity, and content() wraps the visible fields in a Content value whose equality covers them.
 * accessibilityLabel() reads the title followed by ON or OFF.
 */
package unnamed

import androidx.annotation.DrawableRes
import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapterItem

data class SwitchOptionView(
    private val id: OptionType,
    val title: String,
    val description: String,
    @DrawableRes val iconResId: Int,
    val isActive: Boolean,
    val isEnabled: Boolean
) : DelegateAdapterItem {
    override fun id(): Any {
        return id
    }

    override fun content(): Any {
        return Content(title, description, isActive, iconResId, isEnabled)
    }

    override fun accessibilityLabel(): String {
        val state = if (isActive) "ON" else "OFF"
        return "Switch: $title $state"
    }

    inner class Content(
        val title: String,
        val description: String,
        val isActive: Boolean,
        val iconResId: Int,
        val isEnabled: Boolean
    ) {
        /**
         * Equality covers only the five fields and ignores the outer item, so rows with different
         * option types but matching fields compare equal.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (javaClass != other?.javaClass) return false
            other as Content
            return title == other.title &&
                description == other.description &&
                iconResId == other.iconResId &&
                isActive == other.isActive &&
                isEnabled == other.isEnabled
        }

        /**
         * Mixes the same fields as equals with the multiplier 31, so equal contents always hash
         * alike.
         */
        override fun hashCode(): Int {
            var result = title.hashCode()
            result = 31 * result + description.hashCode()
            result = 31 * result + iconResId
            result = 31 * result + isActive.hashCode()
            result = 31 * result + isEnabled.hashCode()
            return result
        }
    }
}
