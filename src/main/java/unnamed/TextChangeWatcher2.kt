/*
 * Forwards each finished text edit to the form adapter under the bound view's inputId, reporting a
 * null Editable as an empty string. The other two callbacks do nothing.
 */
package unnamed

import android.text.Editable
import android.text.TextWatcher

class TextChangeWatcher2(
    val owner: FormTextareaFieldAdapter,
    val binding: FormTextareaFieldView,
) : TextWatcher {
    override fun beforeTextChanged(charSequence: CharSequence?, start: Int, count: Int, after: Int) {
        return
    }

    override fun onTextChanged(charSequence: CharSequence?, start: Int, before: Int, count: Int) {
        return
    }

    override fun afterTextChanged(editable: Editable?) {
        owner.onTextChanged(binding.inputId, editable?.toString().orEmpty())
    }
}
