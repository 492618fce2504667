/*
 * Forwards each edit of the search text to the fragment's view model and toggles the clear button.
 */
package unnamed

import android.text.Editable
import android.text.TextWatcher
import android.view.View

class StyleSearchTextWatcher(private val fragment: ImageStyleSelectorFragment) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        // A null Editable is sent as an empty query, which also hides the button.
        val query = s?.toString() ?: ""
        fragment.viewModel.onEvent(StyleFilterViewModel.Event.OnSearchQueryChanged(query))
        // Throws when the fragment's binding is null.
        fragment.binding!!.clearButton.visibility = if (query.isNotEmpty()) View.VISIBLE else View.INVISIBLE
    }
}
