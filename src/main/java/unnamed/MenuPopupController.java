/*
 * Wraps an appcompat MenuBuilder and a MenuPopupHelper anchored to a view. The menu's callback
 * sends each item selection to the listener field, and showPopup displays the popup. The listener
 * is read again at each selection, so it can be set or replaced at any time, and without one a
 * selection is reported as unhandled. createPopupHelper returns a menu inflater bound to the same
 * context for filling the menu.
 */
package unnamed;

import android.content.Context;
import android.view.MenuItem;
import android.view.View;

import com.daltarel.freepik.R;

public final class MenuPopupController {
    /**
     * Null makes the menu callback return false for every item.
     */
    public MenuItemClickListener listener;
    public final Context context;
    public final View anchor;
    public final androidx.appcompat.view.menu.MenuBuilder menu;
    public final androidx.appcompat.view.menu.MenuPopupHelper popup;

    public interface MenuItemClickListener {
        boolean onMenuItemClick(MenuItem item);
    }

    public MenuPopupController(Context context, View view, int i) {
        // The three-argument form uses the theme's popupMenuStyle attribute and 0 as the style
        // resource.
        this(context, view, i, R.attr.popupMenuStyle, 0);
    }

    public MenuPopupController(Context context, View view, int gravity, int popupStyleAttr, int popupStyleRes) {
        this.context = context;
        this.anchor = view;
        this.menu = new androidx.appcompat.view.menu.MenuBuilder(context);
        this.menu.setCallback(new androidx.appcompat.view.menu.MenuBuilder.Callback() {
            @Override
            public final void onMenuModeChange(androidx.appcompat.view.menu.MenuBuilder fVar) {
            }

            @Override
            public final boolean onMenuItemSelected(androidx.appcompat.view.menu.MenuBuilder fVar, MenuItem menuItem) {
                MenuItemClickListener menuItemClickListener = MenuPopupController.this.listener;
                if (menuItemClickListener != null) {
                    return menuItemClickListener.onMenuItemClick(menuItem);
                }
                return false;
            }
        });
        // The popup shows the controller's own menu against the given anchor, with the chosen
        // style attribute and resource.
        this.popup = new androidx.appcompat.view.menu.MenuPopupHelper(context, this.menu, view, false, popupStyleAttr, popupStyleRes);
        this.popup.setGravity(gravity);
        // The dismiss listener does nothing on close.
        this.popup.setOnDismissListener(new PopupDismissListener());
    }

    public final android.view.MenuInflater createPopupHelper() {
        // Each call creates a new inflater; inflating into this.menu fills the popup's items.
        return new androidx.appcompat.view.SupportMenuInflater(this.context);
    }

    public final void showPopup() {
        androidx.appcompat.view.menu.MenuPopupHelper iVar = this.popup;
        // tryShow returns at once when the popup is already showing, and otherwise shows it with
        // zero offsets from the anchor; it fails only when the popup has no anchor view.
        if (iVar.tryShow()) {
            return;
        }
        throw new IllegalStateException("MenuPopupHelper cannot be used without an anchor");
    }
}
