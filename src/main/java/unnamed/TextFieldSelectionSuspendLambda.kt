package unnamed

import androidx.compose.foundation.text.selection.TextFieldSelectionManager

/**
 * Acción suspendida del menú contextual del campo de texto que delega en el gestor de selección.
 */
fun textFieldSelectionAction(manager: TextFieldSelectionManager): suspend () -> Unit = {
    with(manager) {
        // Runs with the manager as receiver each time the returned lambda is invoked.
        o()
    }
}
