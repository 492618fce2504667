package unnamed

import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import androidx.core.view.MenuProvider
import com.daltarel.freepik.R

/**
 * Toolbar menu of the image generator (download, share, report a result). The items are shown only
 * while [isVisible]; [show] and [hide] change it and ask the host to rebuild the menu.
 */
class GeneratorMenuProvider(
    private val invalidate: () -> Unit,
    private val onItemSelected: (itemId: Int) -> Boolean,
) : MenuProvider {
    var isVisible = false

    override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
        menuInflater.inflate(R.menu.tti_menu, menu)
    }

    override fun onPrepareMenu(menu: Menu) {
        for (id in intArrayOf(R.id.download_item, R.id.action_share_social, R.id.report_item)) {
            menu.findItem(id)?.isVisible = isVisible
        }
        // The profile entry does not belong to this screen.
        menu.findItem(R.id.profile_item)?.isVisible = false
    }

    override fun onMenuItemSelected(menuItem: MenuItem): Boolean = onItemSelected(menuItem.itemId)

    fun show() {
        isVisible = true
        invalidate()
    }

    fun hide(onHidden: () -> Unit) {
        isVisible = false
        onHidden()
    }
}
