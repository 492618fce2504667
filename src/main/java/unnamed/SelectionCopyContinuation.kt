/*
 * Copies the text field's selection to the clipboard, first collapsing it to its end when
 * cancelSelection is set.
 */
package unnamed

import androidx.compose.foundation.text.selection.TextFieldSelectionManager

class SelectionCopyContinuation(private val manager: TextFieldSelectionManager, private val cancelSelection: Boolean) {

    suspend fun run() {
        val textFieldValue = manager.l()
        // A collapsed selection gives null, so the method returns without touching the value or
        // the clipboard.
        val selectedText = if (!SelectionRanges.isCollapsed(textFieldValue.b)) {
            val text = TextFieldValues.selectedText(textFieldValue)
            if (cancelSelection) {
                val selectionEnd = SelectionRanges.end(textFieldValue.b)
                // The text was read above, so it still holds the old selection. For example, range
                // 2..7 becomes a cursor at 7, and the handle mode is set to None.
                val newValue = TextFieldSelectionManager.b(
                    textFieldValue.a,
                    RangeFactory.create(selectionEnd, selectionEnd),
                )
                manager.c.invoke(newValue)
                manager.r(HandleMode.None)
            }
            text
        } else {
            null
        }
        if (selectedText == null) {
            return
        }
        // With no clipboard manager the text is dropped, even though the selection has already
        // been collapsed.
        val clipboardManager = manager.g
        if (clipboardManager != null) {
            clipboardManager.setClip(ClipEntries.fromText(selectedText))
        }
    }
}
