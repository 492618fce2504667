/*
 * Holds a popup window with its bound views and list adapter, and switches which of three views is
 * visible from the loading flag and the result list. dismiss closes the window and calls
 * onDismiss, guarded by the showing flag so repeated calls notify once. bindResults returns early
 * while views is null, so results passed before binding are dropped rather than queued.
 */
package unnamed

import android.content.Context
import android.view.View
import android.widget.PopupWindow
import android.widget.ProgressBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

/** Shows a popup with a loading, empty or result list. */
internal class PopupController(
    private val context: Context,
    private val anchor: ViewStateHandler2,
    private val onDismiss: () -> Unit,
) {

    private var popup: PopupWindow? = null
    private var views: StyleSelectBinding? = null
    private var listAdapter: UserSuggestionAdapter? = null
    /**
     * dismiss returns at once while this is false, so a second dismiss in a row neither touches
     * the window nor calls onDismiss again.
     */
    private var showing = false

    fun dismiss() {
        if (!showing) return
        showing = false
        popup?.dismiss()
        onDismiss()
    }

    fun bindResults(list: List<ChipItem>, loading: Boolean) {
        val bindings = views ?: return
        val progressBar: ProgressBar = bindings.progressBar
        val emptyView: TextView = bindings.emptyView
        val recyclerView: RecyclerView = bindings.recyclerView
        // Loading takes priority over the list: a non-empty list passed with loading true shows
        // only the progress bar and is not submitted to the adapter.
        if (loading) {
            progressBar.visibility = View.VISIBLE
            recyclerView.visibility = View.GONE
            emptyView.visibility = View.GONE
        } else if (list.isEmpty()) {
            progressBar.visibility = View.GONE
            recyclerView.visibility = View.GONE
            emptyView.visibility = View.VISIBLE
        } else {
            progressBar.visibility = View.GONE
            recyclerView.visibility = View.VISIBLE
            emptyView.visibility = View.GONE
            listAdapter?.submitList(list)
        }
    }
}
