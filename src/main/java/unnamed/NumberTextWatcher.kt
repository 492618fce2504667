package unnamed

import android.text.Editable
import android.text.TextWatcher

/**
 * Reports every edit of a number field's text to [delegate]'s text listener under the field's
 * input id; a null Editable is reported as an empty string.
 */
class NumberTextWatcher(
    private val delegate: NumberInputDelegate,
    private val item: FormNumberFieldView,
) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

    override fun afterTextChanged(s: Editable?) {
        delegate.textListener(item.inputId, s?.toString().orEmpty())
    }
}
