package unnamed

import android.view.autofill.AutofillValue

/**
 * An [AutofillValue] wrapper which implements the hints interface.
 *
 * @param value is the target [AutofillValue].
 */
class AutofillValueWrapper(val value: AutofillValue) : HintProvider {
    /**
     * Returns null for non-text values, such as toggles or lists.
     */
    override fun getHint(): CharSequence? {
        return if (value.isText) {
            value.textValue
        } else {
            null
        }
    }

    /**
     * Returns null unless the value is a toggle.
     */
    override fun getBadge(): Boolean? {
        return if (value.isToggle) {
            value.toggleValue
        } else {
            null
        }
    }
}
