package unnamed

import android.text.Editable
import android.text.TextWatcher
import android.view.View

/**
 * The lora selector's search box: each change goes to the shared query and to the selector's list,
 * and the clear button shows only while there is text.
 */
class CharacterSearchTextWatcher(private val sheet: CharacterSelectorBottomSheet) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

    override fun afterTextChanged(s: Editable?) {
        val query = s?.toString().orEmpty()
        sheet.sharedViewModel.searchQuery.value = query
        sheet.viewModel.onAction(FilterViewModel2.FilterAction.OnSearchQueryChanged(query))
        sheet.binding?.iconView?.visibility = if (query.isEmpty()) View.GONE else View.VISIBLE
    }
}
