/*
 * Forwards the final text to callback as a String after each edit; the before and during hooks do
 * nothing, and a null Editable is skipped.
 */
package unnamed

import android.text.Editable
import android.text.TextWatcher

class NameTextWatcher(
    private val callback: NameInputDelegate
) :
    TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

    override fun afterTextChanged(s: Editable?) {
        (s?.toString())?.let {
            callback.onNameChanged(it)
        }
    }
}
