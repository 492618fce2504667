/*
 * Removes the selected text and moves the caret to the selection start, then copies the removed
 * text to the clipboard; with a collapsed selection or an unmodifiable field it changes nothing.
 * Cutting 1..3 from "hello" leaves "hlo" with the caret at 1.
 */
package unnamed

import androidx.compose.foundation.text.selection.TextFieldSelectionManager

internal suspend fun TextFieldSelectionManager.cutSelection() {
    var selectedText: AnnotatedString? = null
    if (!value.selection.collapsed && canModify()) {
        selectedText = value.getSelectedText()
        val textBefore = value.getTextBeforeSelection(value.text.length)
        val textAfter = value.getTextAfterSelection(value.text.length)
        val newText = AnnotatedString.Builder(textBefore).apply {
            append(textAfter)
        }.toAnnotatedString()
        val token = value.selection.min
        onValueChange(
            createTextFieldValue(
                newText,
                TextRange(token, token)
            )
        )
        setHandleState(HandleState.None)
        textHistory?.isMerging = true
    }
    if (selectedText == null) {
        return
    }
    clipboard?.setClipEntry(selectedText.toClipEntry())
}
