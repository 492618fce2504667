/*
 * Supplies the render screen's toolbar menu. It inflates menu_render and lets
 * RenderPreviewFragment update the items on creation and on every prepare. It turns download and
 * share taps into CreationViewModel events.
 */
package unnamed

import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import androidx.core.view.MenuProvider
import com.daltarel.freepik.R

class RenderMenuProvider(val viewModel: RenderPreviewFragment) : MenuProvider {

    override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
        menuInflater.inflate(R.menu.menu_render, menu)
        viewModel.updateMenuItems(menu)
    }

    override fun onPrepareMenu(menu: Menu) {
        viewModel.updateMenuItems(menu)
    }

    /**
     * Returns true only for the two handled ids; false lets other providers or the host handle the
     * item.
     */
    override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
        return when (menuItem.itemId) {
            R.id.action_download -> {
                viewModel.viewModel.handleEvent(CreationViewModel.UiEvent.DownloadFile)
                true
            }
            R.id.action_share_social -> {
                viewModel.viewModel.handleEvent(CreationViewModel.UiEvent.ShareFile)
                true
            }
            else -> false
        }
    }
}
