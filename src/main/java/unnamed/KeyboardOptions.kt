/*
 * Value type for a text field's keyboard type and IME action, compared and hashed over just those
 * two fields.
 */
package unnamed

import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType

/**
 * Keyboard options: the keyboard type and the IME action.
 */
class KeyboardOptions(
    val keyboardType: KeyboardType = KeyboardType.Unspecified,
    val imeAction: ImeAction = ImeAction.Unspecified,
) {
    companion object {
        /**
         * Shared instance with both fields Unspecified.
         */
        val Default = KeyboardOptions()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is KeyboardOptions) return false
        if (keyboardType != other.keyboardType) return false
        if (imeAction != other.imeAction) return false
        return true
    }

    override fun hashCode(): Int {
        // The seed is the constant -1 times 961; then keyboardType and imeAction are folded in,
        // and both feed the hash, matching equals.
        var result = (-1).hashCode() * 961
        result = (result + keyboardType.hashCode()) * 31
        result = (result + imeAction.hashCode()) * 29791
        return result
    }

    override fun toString(): String {
        val keyboardTypeString = keyboardType.toString()

        val imeActionString = imeAction.toString()

        // Only keyboardType and imeAction vary here; the other listed options are fixed text
        // because the class holds no such fields.
        return "KeyboardOptions(" +
                "capitalization=Unspecified, " +
                "autoCorrectEnabled=null, " +
                "keyboardType=$keyboardTypeString, " +
                "imeAction=$imeActionString, " +
                "platformImeOptions=null, " +
                "showKeyboardOnFocus=null, " +
                "hintLocales=null)"
    }
}
