package unnamed

import androidx.compose.foundation.text.selection.TextFieldSelectionManager

/** Asynchronously listens for and responds to context menu requests */
class ContextMenuAreaCoroutine(private val manager: TextFieldSelectionManager) {
    suspend operator fun invoke() {
        // Suspends until a context menu is requested.
        manager.awaitContextMenuRequest()
        // Get the selected text and offset if they exist
        val selection = manager.selectedTextAndOffset()
        if (selection != null) {
            val (text, offset) = selection

            // Show the context menu with the selected text and offset
            manager.contextMenu?.show(text, offset.packedValue)
        }
        // This is set even when there was no selection and no menu was shown.
        manager.contextMenuOpened = true
    }
}
