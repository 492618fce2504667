/*
 * Watches the project-name field of a bottom sheet. Every keystroke clears the input layout's
 * error at once, and the settled text is sent to the view model as a NameChanged event.
 */
package unnamed

import android.text.Editable
import com.google.android.material.textfield.TextInputLayout

class TextChangeWatcher(createProyectBottomSheet: CreateProyectBottomSheet) :
    DebouncedTextWatcher(0) {
    val createProyectBottomSheet: CreateProyectBottomSheet

    init {
        this.createProyectBottomSheet = createProyectBottomSheet
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        (this.createProyectBottomSheet.binding.inputLayout as TextInputLayout).setError(null as CharSequence?)
    }

    override fun onTextSettled(s: Editable?) {
        // A null Editable is sent as an empty name.
        createProyectBottomSheet.viewModel
            .onEvent(
                CreateProyectViewModel.Event.NameChanged(
                    s?.toString() ?: ""
                )
            )
    }
}
