/*
 * Listens for edits and, after each change, calls AgentDialog.onInputChanged with the stored view
 * model and text field state; the two earlier callbacks do nothing.
 */
package unnamed

import android.text.Editable
import android.text.TextWatcher

class EditTextWatcher(
    private val viewModel: ViewBindings,
    private val textFieldState: AgentSessionSummary,
) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        AgentDialog.onInputChanged(
            viewModel,
            textFieldState,
        )
    }
}
