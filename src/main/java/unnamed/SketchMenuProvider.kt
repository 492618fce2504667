package unnamed

import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import androidx.core.view.MenuProvider
import com.daltarel.freepik.R

/**
 * The sketch screen's toolbar menu: the history action, shown once the page has loaded and
 * disabled while the page holds a dialog open or the usage limit is reached ([setBackEnabled]).
 * [onHelpClicked] is kept for the help action the screen passes (it has no menu item yet).
 */
class SketchMenuProvider(
    private val onHistoryClicked: () -> Unit,
    private val onHelpClicked: () -> Unit,
) : MenuProvider {

    /** Set by the web view client when the page has finished loading. */
    var isPageLoaded: Boolean = false

    private var backEnabled: Boolean = true

    fun setBackEnabled(enabled: Boolean) {
        backEnabled = enabled
    }

    override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
        menuInflater.inflate(R.menu.sketch_menu, menu)
    }

    override fun onPrepareMenu(menu: Menu) {
        menu.findItem(R.id.action_sketch_history)?.apply {
            isVisible = isPageLoaded
            isEnabled = backEnabled
        }
    }

    override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
        if (menuItem.itemId != R.id.action_sketch_history) return false
        onHistoryClicked()
        return true
    }
}
