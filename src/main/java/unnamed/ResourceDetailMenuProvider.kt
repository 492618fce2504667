/*
 * Inflates the video resource detail menu, keeps a reference to it and forwards selections by item
 * id to a host listener.
 */
package unnamed

import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem

import com.daltarel.freepik.R

class ResourceDetailMenuProvider : MenuProviderCompat {

    var menu: Menu? = null
    /**
     * Must be set before any item is selected, or UninitializedPropertyAccessException is thrown.
     */
    lateinit var hostMenuListener: MenuItemSelectionListener

    override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
        menuInflater.inflate(R.menu.resource_detail_video_menu, menu)
        this.menu = menu
    }

    override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
        return hostMenuListener.onMenuItemSelected(menuItem.itemId)
    }
}
