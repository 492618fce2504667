package unnamed

import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher

/**
 * The stock picker's search box watcher: the query goes to the presenter 300 ms after the last
 * edit (a pending search is cancelled by each new edit).
 */
class StockSearchTextWatcher(private val fragment: FramePickerStockFragment) : TextWatcher {
    val handler = Handler(Looper.getMainLooper())
    var searchRunnable: Runnable? = null

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

    override fun afterTextChanged(editable: Editable?) {
        searchRunnable?.let(handler::removeCallbacks)
        val query = editable?.toString()
        searchRunnable = Runnable {
            fragment.viewModel.onAction(ResourceFilterPresenter.Action.QueryChanged(query))
        }.also { handler.postDelayed(it, 300L) }
    }
}
