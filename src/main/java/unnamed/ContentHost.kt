/*
 * Holds the inputs of one text-editing session and turns a batch of edit commands into a new
 * value, which it passes to onResult.
 */
package unnamed

import androidx.compose.foundation.text.selection.TextFieldSelectionManager

internal class ContentHost(
    val provider: TimelineState,
    private val config: TextFieldSelectionManager,
    val content: TextFieldValue,
    val animated: Boolean,
    val clipped: Boolean,
    val layout: PreparedSelectionState,
    private val scrollState: OffsetMapping,
    val focusManager: UndoManager,
    private val dispatcher: DeadKeyCombiner,
    private val onResult: (TextFieldValue) -> Unit,
    private val maxItems: Int
) {
    val placeholder: PlaceholderDefaults.Placeholder = PlaceholderDefaults.EMPTY_HOLDER

    fun publish(edits: List<EditCommand>) {
        val current = provider.stateStore
        val all = edits.toMutableList().apply {
            // The edits are applied to a copy of the caller's list, with this command put first so
            // it runs before them.
            add(0, FinishComposingTextEditCommand())
        }
        val final = current.applyEditCommands(all)
        onResult(final)
    }
}
