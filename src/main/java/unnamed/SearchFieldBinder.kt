/*
 * Wires a search EditText to its clear button and focus handling. The button shows only while
 * there is text, and every edit reports the full text to onTextChanged. The clear button empties
 * the field, and focus drops on the Done action or when the keyboard hides while the field is
 * focused. The root view and the keyboard listener reference are returned together in a
 * ViewListenerHandle.
 */
package unnamed

import android.text.Editable
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText

object SearchFieldBinder {
    @JvmStatic
    fun bindSearchField(
        editText: EditText,
        clearButton: View,
        onTextChanged: (String) -> Unit,
    ): ViewListenerHandle {

        // Set once up front because the watcher fires only on later edits, so prefilled text would
        // otherwise leave the button hidden.
        clearButton.visibility =
            if (editText.text.isNullOrEmpty()) View.GONE else View.VISIBLE

        editText.addTextChangedListener(object : android.text.TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                clearButton.visibility =
                    if (s.isNullOrEmpty()) View.GONE else View.VISIBLE
            }

            override fun afterTextChanged(s: Editable?) {
                onTextChanged(s?.toString().orEmpty())
            }
        })

        clearButton.setOnClickListener { editText.text?.clear() }

        editText.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                editText.clearFocus()
                true
            } else false
        }

        val rootView = editText.rootView
        val keyboardVisibleRef = editText.addKeyboardVisibilityListener { visible ->
            if (!visible && editText.isFocused) {
                editText.clearFocus()
            }
        }

        return ViewListenerHandle(rootView, keyboardVisibleRef)
    }
}
