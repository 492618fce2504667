/*
 * Inflates the collections menu and, when its add-collection action is picked, asks the owning
 * CollectionsFragment to show its create-collection dialog.
 */
package unnamed

import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import com.daltarel.freepik.R

/**
 * MenuProvider para el menú de colecciones.
 *
 * Muestra la acción de añadir colección.
 *
 */
class CollectionsMenuProvider(val context: CollectionsFragment) : MenuProviderCompat {
    override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
        menuInflater.inflate(R.menu.collections_menu, menu)
    }

    override fun onMenuItemSelected(item: MenuItem): Boolean {
        // Returning false for any other id leaves that item for other handlers to process.
        return when (item.itemId) {
            R.id.action_add_collection -> {
                context.showCreateCollectionDialog()

                // Handled
                true
            }
            else -> false
        }
    }
}
