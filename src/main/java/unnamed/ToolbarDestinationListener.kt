/*
 * On each navigation change, checks the toolbar menu items whose id matches a node in the new
 * destination, and skips floating destinations. The toolbar is held weakly; once it has been
 * collected, the listener removes itself from the navigation controller.
 */
package unnamed

import android.os.Bundle
import android.view.Menu
import java.lang.ref.WeakReference

/** Listener that checks the menu item that matches the destination. */
class ToolbarDestinationListener(
        val toolbarRef: WeakReference<MenuBarView>,
        val navHost: NavigationHost
) : NavigatorController.DestinationListener {
    override fun onDestinationChanged(
            controller: NavigatorController,
            destination: Destination,
            arguments: Bundle?
    ) {
        val toolbar = toolbarRef.get()
        if (toolbar == null) {
            navHost.controller.listeners.remove(this)
        } else if (destination !is FloatingDestination) {
            val menu: Menu = toolbar.menu
            for (i in 0 until menu.size()) {
                val item = menu.getItem(i)
                // Matching items are checked here, and no item is ever unchecked.
                if (TreeUtils.containsNodeWithId(item.itemId, destination)) {
                    item.isChecked = true
                }
            }
        }
    }
}
