/*
 * Routes TextWatcher callbacks by type. With type 0, after each edit it shows or hides target and
 * passes the text to a (String) -> Unit listener. With any other type, it reacts in onTextChanged
 * to multi-character insertions into a SearchViewHolder's field by sending listener as an Event.
 * target and listener are cast to whatever the type needs, so they must match it.
 */
package unnamed

import android.text.Editable
import android.text.TextWatcher
import android.view.View

class TextWatcherDispatcher(
    val target: Any,
    val listener: Any,
    val type: Byte
) : TextWatcher {

    override fun afterTextChanged(s: Editable?) {
        when (type) {
            (0).toByte() -> handleEditable(s)
        }
    }
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        when (type) {
            (0).toByte() -> {}
            else -> handleTextChanged(start, before, count, s)
        }
    }
    private fun handleEditable(editable: Editable?) {
        when (type) {
            (0).toByte() -> {
                val view = target as View
                // 8 and 0 are View.GONE and View.VISIBLE, so target is hidden while the text is
                // null or empty, and a null editable is passed on as an empty string.
                val removeDuplicates = if (editable.isNullOrEmpty()) 8 else 0
                view.setVisibility(removeDuplicates)
                val onCards = listener as (String) -> kotlin.Unit
                onCards.invoke(editable?.toString() ?: "")
            }
        }
    }

    private fun handleBeforeText(
        start: Int,
        before: Int,
        count: Int,
        s: CharSequence?
    ) {
    }

    private fun handleTextChanged(
        start: Int,
        before: Int,
        count: Int,
        s: CharSequence?
    ) {
        // More than one character inserted at once while the field already holds text
        if (count > 1) {
            // count is the number of characters just inserted, so a two-character paste qualifies
            // while typing one character at a time does not.
            val ctx = target as SearchViewHolder
            if (ctx.editText.text.isNullOrEmpty().not()) {
                val listener = listener as Event
                sendEvent(listener)
            }
        }
    }

    private fun handleAfterText(
        start: Int,
        before: Int,
        count: Int,
        s: CharSequence?
    ) {
    }

}
