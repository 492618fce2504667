package unnamed;

import android.content.Context;
import android.view.MenuItem;
import android.view.View;

import com.daltarel.freepik.R;

/**
 * Wraps a menu and its popup anchored to one view. Clicks go to whichever listener is set when the
 * item is chosen.
 */
public final class MenuPopupController {
    public MenuItemClickListener listener;
    public final Context context;
    public final View anchor;
    public final androidx.appcompat.view.menu.f menu;
    public final androidx.appcompat.view.menu.i popup;

    public interface MenuItemClickListener {
        boolean onMenuItemClick(MenuItem item);
    }

    public MenuPopupController(Context context, View view, int i) {
        // Uses the theme's popup menu style and no explicit style resource.
        this(context, view, i, R.attr.popupMenuStyle, 0);
    }

    public MenuPopupController(Context context, View view, int gravity, int popupStyleAttr, int popupStyleRes) {
        this.context = context;
        this.anchor = view;
        this.menu = new androidx.appcompat.view.menu.f(context);
        this.menu.e = new androidx.appcompat.view.menu.f.a() {
            @Override
            public final void b(androidx.appcompat.view.menu.f fVar) {
            }

            @Override
            public final boolean a(androidx.appcompat.view.menu.f fVar, MenuItem menuItem) {
                MenuItemClickListener menuItemClickListener = MenuPopupController.this.listener;
                // Without a listener the click is reported as not handled.
                if (menuItemClickListener != null) {
                    return menuItemClickListener.onMenuItemClick(menuItem);
                }
                return false;
            }
        };
        this.popup = new androidx.appcompat.view.menu.i(popupStyleAttr, popupStyleRes, context, view, this.menu, false);
        // The gravity passed to the constructor decides where the popup sits against the anchor.
        this.popup.g = gravity;
        this.popup.k = new PopupDismissListener();
    }

    public final MenuInflater2 createPopupHelper() {
        return new MenuInflater2(this.context);
    }

    /**
     * Calling again while the popup is already showing does nothing.
     */
    public final void showPopup() {
        androidx.appcompat.view.menu.i iVar = this.popup;
        if (iVar.b()) {
            return;
        }
        if (iVar.f != null) {
            // Shows with zero offsets from the anchor.
            iVar.d(0, 0, false, false);
            return;
        }
        // Reached only when the popup has no anchor view.
        AppLog.illegalState("MenuPopupHelper cannot be used without an anchor");
    }
}
