package unnamed

import android.text.Editable

import com.daltarel.freepik.features.editchat.presentation.model.ReferenceImageView
import com.daltarel.freepik.features.tti.presentation.ui.components.ReferenceEditText

class ReferenceTextWatcher(
    private val editText: ReferenceEditText,
) : DebouncedTextWatcher(200L) {
    private var previousText = ""

    /**
     * True when the last deletion overlapped a reference in [previousText].
     */
    private var referenceMatchPending = false

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        // Every callback ignores the field's own replacements (suppressCallbacks, typewriting
        // included), so those edits never set previousText or the pending flag.
        if (editText.suppressCallbacks) return
        // A pending removal keeps the text from before its deletion until the debounce runs.
        if (referenceMatchPending) return
        // Kept for onDebouncedTextChanged, which needs the text as it was before the deletion.
        previousText = s?.toString() ?: ""

        // Text at [start, start+count) is being removed without replacement.
        if (count > 0 && after == 0) {
            val deletedRange = start ..< (start + count)
            val text = previousText
            // Image references with an empty label are never matched. Lora names are matched with
            // an "@" prefix, so a lora named "cat" matches "@cat".
            referenceMatchPending = editText.hasReferences() && (
                editText.referenceItems.filterIsInstance<ReferenceImageView>().any { reference ->
                    val label = reference.label
                    label.isNotEmpty() && ReferenceEditText.labelOverlaps(text, label, deletedRange)
                } ||
                    editText.loraNames.any { lora ->
                        ReferenceEditText.labelOverlaps(text, "@" + lora.name, deletedRange)
                    } ||
                    editText.serverLoraNames.any { lora ->
                        ReferenceEditText.labelOverlaps(text, "@" + lora.name, deletedRange)
                    } ||
                    editText.wordReferences.any { ref ->
                        ReferenceEditText.labelOverlaps(text, ref, deletedRange)
                    }
                )
        }
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        if (editText.suppressCallbacks) return
        val text = s?.toString() ?: ""
        val cursorPos = editText.selectionStart

        // Detect '@' character
        if (count == 1) {
            val char = s?.getOrNull(start)
            if (char == '@') {
                editText.referenceStart = start
                editText.referenceActive = true
                editText.lastSelection = cursorPos
                // Passes the index just after the '@': an '@' at 4 gives 5.
                editText.onImageReferenceMentioned?.invoke(start + 1)
                editText.onFilterReferences?.invoke("")
                // Returning here keeps the tracking branch from treating the '@' itself as a
                // query.
                return
            }
        }

        // Update the filter while a mention is being typed
        if (editText.referenceActive) {
            // A null query ends tracking and resets both positions to -1.
            val query = editText.mentionQueryAt(cursorPos, text)
            if (query != null) {
                editText.lastSelection = cursorPos
                editText.onFilterReferences?.invoke(query)
            } else {
                editText.referenceActive = false
                editText.referenceStart = -1
                editText.lastSelection = -1
                editText.onDismissReferencePopup?.invoke()
            }
        }

    }

    /**
     * Debounced path. Removes a reference broken by the last deletion, otherwise
     * highlights the references of the current text.
     */
    override fun onDebouncedTextChanged(editable: Editable?) {
        if (editText.suppressCallbacks) return
        if (editable == null) return

        // Removing a broken reference takes priority over the highlights. Clearing the flag
        // lets the next settled edit highlight references normally.
        if (referenceMatchPending && previousText.isNotEmpty()) {
            editText.removeReferenceAtCursor(previousText)
            referenceMatchPending = false
            return
        }

        editText.applySpans(editable)
    }

    override fun onTextEdited(editable: Editable?) {
        if (!editText.suppressCallbacks && editable != null) {
            editText.onTextChangedCallback?.invoke(editable.toString())
        }
    }
}
