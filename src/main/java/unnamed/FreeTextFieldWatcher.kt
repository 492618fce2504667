/*
 * Forwards each finished edit to the owning adapter as the field's id plus the new text. A null
 * Editable is sent as an empty string, and the other two callbacks do nothing.
 */
package unnamed

import android.text.Editable
import android.text.TextWatcher

class FreeTextFieldWatcher(
    private val owner: FreeTextInputAdapter,
    private val fieldKey: FieldKey
) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
    override fun afterTextChanged(s: Editable?) {
        owner.onValueChanged(fieldKey.id, s?.toString().orEmpty())
    }
}
