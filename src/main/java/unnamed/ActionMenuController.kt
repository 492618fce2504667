/*
 * Manages a toolbar menu whose report, download and share items use custom action views.
 * onCreateMenu inflates the menu, hides the items and wires each action view's click to the
 * callback with its item id. onMenuClosed later copies menuVisible and actionsEnabled onto the
 * items and binds any view still unbound. showActions and hideActionsAnimated scale and fade the
 * bound views and flip menuVisible, which the next onMenuClosed pass applies.
 */
package unnamed

import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.widget.ImageView
import com.daltarel.freepik.R
import com.google.android.material.progressindicator.CircularProgressIndicator

/**
 * The callback receives a menu item id; when an action view is tapped, its return value is
 * ignored.
 */
class ActionMenuController(
    val onMenuItemSelected: TtiUiCallback
) : MenuProviderCompat {
    /**
     * Each cached view stays null until a menu pass finds the item with an action view; once it is
     * set, onMenuClosed does not bind it again.
     */
    var reportView: View? = null
    var downloadView: View? = null
    var shareView: View? = null
    /**
     * Both are looked up inside the download action view and stay null if that layout lacks the
     * ids.
     */
    var progressIndicator: CircularProgressIndicator? = null
    var downloadIcon: ImageView? = null

    /**
     * These flags reach the items only in onMenuClosed, not at the moment they change.
     */
    var actionsEnabled: Boolean = true
    var menuVisible = false

    override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
        menuInflater.inflate(R.menu.tti_menu, menu)

        // Only the AppCompat MenuBuilder has this switch; it lets overflow items show their icons.
        if (menu is androidx.appcompat.view.menu.MenuBuilder) {
            menu.setOptionalIconsVisible(true)
        }

        // All four items start hidden; only onMenuClosed makes report, download and share visible
        // again.
        menu.findItem(R.id.report_item)?.isVisible = false
        menu.findItem(R.id.download_item)?.isVisible = false
        menu.findItem(R.id.action_share_social)?.isVisible = false
        menu.findItem(R.id.profile_item)?.isVisible = false

        val reportMenuItem = menu.findItem(R.id.report_item)
        if (reportMenuItem != null) {
            val actionView = reportMenuItem.actionView
            if (actionView != null) {
                reportView = actionView
                // A click on an action view does not reach onMenuItemSelected, so the view
                // forwards its own item id.
                actionView.setOnClickListener {
                    onMenuItemSelected.invoke(R.id.report_item)
                }
            }
        }

        bindDownloadView(menu)

        val shareMenuItem = menu.findItem(R.id.action_share_social)
        if (shareMenuItem != null) {
            val actionView = shareMenuItem.actionView
            if (actionView != null) {
                shareView = actionView
                actionView.setOnClickListener {
                    onMenuItemSelected.invoke(R.id.action_share_social)
                }
            }
        }
    }

    override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
        // The menu case (id 1) answers whether the item was handled.
        return onMenuItemSelected.invoke(menuItem.itemId) as Boolean
    }

    override fun onMenuClosed(menu: Menu) {
        menu.findItem(R.id.report_item)?.apply {
            isVisible = menuVisible
            isEnabled = actionsEnabled
        }

        menu.findItem(R.id.download_item)?.apply {
            isVisible = menuVisible
            isEnabled = actionsEnabled
        }

        menu.findItem(R.id.action_share_social)?.apply {
            isVisible = menuVisible
            isEnabled = actionsEnabled
        }

        menu.findItem(R.id.profile_item)?.isVisible = false

        // Binds only if no view was bound earlier, so listeners are not attached twice.
        if (reportView == null) {
            val reportMenuItem = menu.findItem(R.id.report_item)
            if (reportMenuItem != null) {
                val actionView = reportMenuItem.actionView
                if (actionView != null) {
                    reportView = actionView
                    actionView.setOnClickListener {
                        onMenuItemSelected.invoke(R.id.report_item)
                    }
                }
            }
        }

        if (downloadView == null) {
            bindDownloadView(menu)
        }

        if (shareView == null) {
            val shareMenuItem = menu.findItem(R.id.action_share_social)
            if (shareMenuItem != null) {
                val actionView = shareMenuItem.actionView
                if (actionView != null) {
                    shareView = actionView
                    actionView.setOnClickListener {
                        onMenuItemSelected.invoke(R.id.action_share_social)
                    }
                }
            }
        }
    }

    fun bindDownloadView(menu: Menu) {
        val downloadMenuItem = menu.findItem(R.id.download_item)
        if (downloadMenuItem != null) {
            val actionView = downloadMenuItem.actionView
            if (actionView != null) {
                downloadView = actionView
                progressIndicator = actionView.findViewById(R.id.downloadProgressBar)
                downloadIcon = actionView.findViewById(R.id.downloadIcon)
                actionView.setOnClickListener {
                    onMenuItemSelected.invoke(R.id.download_item)
                }
            }
        }
    }

    fun showActions() {
        menuVisible = true
        // Unbound views are skipped; each bound view restarts from zero scale and alpha and grows
        // to full size over 300 ms.
        arrayListOf(reportView, downloadView, shareView).forEach { view ->
            view?.apply {
                scaleX = 0f
                scaleY = 0f
                alpha = 0f
                animate().scaleX(1f).scaleY(1f).alpha(1f).setDuration(300).start()
            }
        }
    }

    fun hideActionsAnimated(onComplete: () -> Unit) {
        // Only visible views that are not fully faded are animated, so views that are already
        // hidden do not delay completion.
        val actionsToHide = listOf(reportView, downloadView, shareView)
            .filterNotNull()
            .filter { it.visibility == View.VISIBLE && it.alpha > 0f }

        // With nothing to animate, the flag and the callback still run at once, so the caller is
        // not left waiting.
        if (actionsToHide.isEmpty()) {
            menuVisible = false
            onComplete()
            return
        }

        // With three views, for example, onComplete runs in the third end action, when
        // finishedCount reaches 3.
        val totalViews = actionsToHide.size
        var finishedCount = 0

        actionsToHide.forEach { view ->
            view.animate()
                .scaleX(0f)
                .scaleY(0f)
                .alpha(0f)
                .setDuration(300)
                .withEndAction {
                    // Completes only once every visible action has finished hiding
                    finishedCount++
                    if (finishedCount == totalViews) {
                        menuVisible = false
                        onComplete()
                    }
                }
                .start()
        }
    }
}
