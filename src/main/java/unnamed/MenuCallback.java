/*
 * A callback pair for a MenuBuilder: one method receives an item selection, the other a change in
 * menu state.
 */
package unnamed;

import android.view.MenuItem;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.view.menu.MenuItemImpl;

public interface MenuCallback {
    void onMenuItemSelected(MenuBuilder menu, MenuItem menuItem);

    void onMenuStateChanged(MenuBuilder menu, MenuItemImpl menuState);
}
