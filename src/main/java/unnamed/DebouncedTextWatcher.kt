/*
 * Base text watcher that reports every edit at once through onTextEdited. It reports the settled
 * text through onDebouncedTextChanged after a delay on the main thread. Each new edit cancels the
 * callback still pending from the previous edit, so only the last edit in a burst reaches the
 * debounced hook.
 */
package unnamed

import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher

abstract class DebouncedTextWatcher(delayMillis: Long = 100) : TextWatcher {
    // Stored as a short; larger delays wrap around.
    private val delayMillis: Short = delayMillis.toInt().toShort()
    val handler = Handler(Looper.getMainLooper())
    var pendingRunnable: Runnable? = null

    override fun beforeTextChanged(
        s: CharSequence?,
        start: Int,
        count: Int,
        after: Int
    ) = Unit

    override fun onTextChanged(
        s: CharSequence?,
        start: Int,
        before: Int,
        count: Int
    ) = Unit

    override fun afterTextChanged(editable: Editable?) {
        onTextEdited(editable)
        // This removes the previous edit's callback before the new one is posted.
        pendingRunnable?.let {
            handler.removeCallbacks(it)
        }
        val editedValue = editable?.toString().orEmpty()

        pendingRunnable = Runnable { onDebouncedTextChanged(editable) }

        // Cleared or null text is posted with no delay; with the default of 100, "ab" waits 100
        // ms.
        val delay = if (editedValue.isEmpty()) 0L else delayMillis.toLong()

        pendingRunnable?.let {
            handler.postDelayed(it, delay)
        }
    }

    open fun onTextEdited(editable: Editable?) {
        // Do nothing by default
    }

    open fun onDebouncedTextChanged(editable: Editable?) {
        // Do nothing by default
    }
}
