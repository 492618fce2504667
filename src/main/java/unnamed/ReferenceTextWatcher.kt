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
        // Every callback ignores edits while a replacement loads, so those edits never set
        // previousText or the pending flag.
        if (editText.isLoadingReplacement) return
        // Kept for onTextSettled, which needs the text as it was before the deletion.
        previousText = s?.toString() ?: ""

        // Text at [start, start+count) is being removed without replacement.
        if (count > 0 && after == 0) {
            val deletedRange = start ..< (start + count)
            val text = previousText
            // Image references with an empty label are never matched. Lora names are matched with
            // an "@" prefix, so a lora named "cat" matches "@cat".
            referenceMatchPending = editText.hasReferences() && (
                editText.references.filterIsInstance<ReferenceImageView>().any { reference ->
                    val label = reference.label
                    label.isNotEmpty() && ReferenceEditText.overlapsReference(text, label, deletedRange)
                } ||
                    editText.loraReferences.any { lora ->
                        ReferenceEditText.overlapsReference(text, "@" + lora.name, deletedRange)
                    } ||
                    editText.extraLoraReferences.any { lora ->
                        ReferenceEditText.overlapsReference(text, "@" + lora.name, deletedRange)
                    } ||
                    editText.textReferences.any { ref ->
                        ReferenceEditText.overlapsReference(text, ref, deletedRange)
                    }
                )
        }
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        if (editText.isLoadingReplacement) return
        val text = s?.toString() ?: ""
        val cursorPos = editText.selectionStart

        // Detect '@' character
        if (count == 1) {
            val char = s?.getOrNull(start)
            if (char == '@') {
                editText.mentionStartPosition = start
                editText.isTrackingReference = true
                editText.trackingEndPosition = cursorPos
                // Passes the index just after the '@': an '@' at 4 gives 5.
                editText.onImageReferenceMentioned?.invoke(start + 1)
                editText.onFilterReferences?.invoke("")
                // Returning here keeps the tracking branch from treating the '@' itself as a
                // query.
                return
            }
        }

        // Update the filter while a mention is being typed
        if (editText.isTrackingReference) {
            // A null query ends tracking and resets both positions to -1.
            val query = editText.checkReferenceQuery(cursorPos, text)
            if (query != null) {
                editText.trackingEndPosition = cursorPos
                editText.onFilterReferences?.invoke(query)
            } else {
                editText.isTrackingReference = false
                editText.mentionStartPosition = -1
                editText.trackingEndPosition = -1
                editText.onDismissReferencePopup?.invoke()
            }
        }

    }

    /**
     * Debounced path. Restores a reference broken by the last deletion, otherwise
     * updates the references from the current text.
     */
    override fun onTextSettled(editable: Editable?) {
        if (editText.isLoadingReplacement) return
        if (editable == null) return

        if (editText.pendingReferences.isNotEmpty()) {
            editText.pendingReferences = emptyList()
        }

        // Restoring a broken reference takes priority over updateReferences. Clearing the flag
        // lets the next settled edit update references normally.
        if (referenceMatchPending && previousText.isNotEmpty()) {
            editText.replaceReferenceDeletionWithWordJoiner(previousText)
            referenceMatchPending = false
            return
        }

        editText.updateReferences(editable)
    }

    override fun onTextUpdated(editable: Editable?) {
        if (!editText.isLoadingReplacement && !editText.isDetached && editable != null) {
            editText.onTextChangedCallback?.invoke(editable.toString())
        }
    }

    override fun afterTextChanged(s: Editable?) {
        // When detached, DebouncedTextWatcher receives no further changes.
        if (editText.isDetached) return
        super.afterTextChanged(s)
    }
}
