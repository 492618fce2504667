/*
 * Watches an edit field of EditCollectionFragment. Settled text sets the view model's
 * editingSuccessfully flag, and any change clears an error that is shown.
 */
package unnamed

import android.text.Editable
import android.widget.TextView
import kotlinx.coroutines.flow.update

internal class FieldTextWatcher(
    private val owner: EditCollectionFragment,
) : DebouncedTextWatcher(0) {

    override fun onTextEdited(text: Editable) = Unit

    /**
     * The flag is true only when the settled text is non-empty.
     */
    override fun onTextSettled(text: Editable?) = owner.viewModel.uiState.update {
        it.copy(
            editingSuccessfully = text.toString().isNotEmpty(),
        )
    }

    override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
        val field: TextView = owner.binding!!.editText
        // The check first avoids resetting an error that is already clear.
        if (field.error != null) field.error = null
    }
}
