/*
 * Turns a click on a toolbar view into a menu-item selection: the constructor builds one
 * MenuItemImpl from the toolbar's context and its title at that moment, and onClick hands that
 * same item to the wrapper's window callback.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.Window;

import androidx.appcompat.widget.ToolbarWidgetWrapper;

public final class ActionMenuClickListener implements View.OnClickListener {
    public final MenuItemImpl menuItem;
    public final ToolbarWidgetWrapper wrapper;

    public ActionMenuClickListener(ToolbarWidgetWrapper toolbarWidgetWrapper) {
        this.wrapper = toolbarWidgetWrapper;
        Context context = toolbarWidgetWrapper.mToolbar.getContext();
        CharSequence charSequence = toolbarWidgetWrapper.mTitle;
        // The item is built once, so a title assigned to the wrapper later is not reflected in it.
        MenuItemImpl menuItemImpl = new MenuItemImpl();
        menuItemImpl.numericModifiers = 4096;
        menuItemImpl.alphabeticModifiers = 4096;
        menuItemImpl.iconTintList = null;
        menuItemImpl.iconTintMode = null;
        menuItemImpl.hasIconTint = false;
        menuItemImpl.hasIconTintMode = false;
        menuItemImpl.flags = 16;
        menuItemImpl.context = context;
        menuItemImpl.title = charSequence;
        this.menuItem = menuItemImpl;
    }

    @Override
    public final void onClick(View view) {
        ToolbarWidgetWrapper toolbarWidgetWrapper = this.wrapper;
        Window.Callback callback = toolbarWidgetWrapper.mWindowCallback;
        // Clicks are dropped unless a window callback exists and the wrapper's menu has been
        // prepared; the item is dispatched with feature id 0.
        if (callback != null && toolbarWidgetWrapper.mMenuPrepared) {
            callback.onMenuItemSelected(0, this.menuItem);
        }
    }
}
