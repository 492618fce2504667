/*
 * Debounces the search field of VideoModelsFragment. Each text change cancels the pending runnable
 * and posts a new one after the fragment's debounceMillis, so only the last edit within that
 * window runs.
 */
package unnamed

import android.text.Editable
import android.text.TextWatcher

class SearchTextWatcher2(private val host: VideoModelsFragment) : TextWatcher {

    override fun beforeTextChanged(sequence: CharSequence?, start: Int, count: Int, after: Int) = Unit
    override fun onTextChanged(sequence: CharSequence?, start: Int, before: Int, count: Int) = Unit

    override fun afterTextChanged(s: Editable?) {
        val fragment = host
        val handler = fragment.handler
        val binding = fragment.binding
        binding.infoIv.setInvisibleIf(!s.isNullOrEmpty())
        // Removing the old runnable first keeps at most one pending search at a time.
        fragment.pendingRunnable?.let(handler::removeCallbacks)
        val editable = s
        fragment.pendingRunnable = DispatchRunnable5(fragment, editable, 2)
        handler.postDelayed(fragment.pendingRunnable!!, fragment.debounceMillis)
    }
}
