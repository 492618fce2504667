/*
 * Declares what a toolbar-like bar must offer: overflow menu queries and show or hide, action view
 * expand and collapse, title, icon and navigation mode, display options, visibility with an
 * animated variant, menu setup with a callback, a window callback, and saving and restoring
 * hierarchy state. Implementations supply all behaviour; nothing here fixes an order of calls.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.Menu;
import android.view.Window;

public interface ToolbarWrapper {
    boolean canShowOverflowMenu();

    boolean isOverflowMenuShowing();

    boolean hasExpandedActionView();

    void collapseActionView();

    boolean showOverflowMenu();

    void dismissPopupMenus();

    boolean hideOverflowMenu();

    boolean isOverflowMenuPending();

    Context getContext();

    CharSequence getTitle();

    void setVisibilityMode(int visibility);

    /**
     * Unlike setVisibilityMode, this takes a duration and returns a VisibilityAnimation for the
     * change.
     */
    VisibilityAnimation animateVisibility(int visibility, long duration);

    void setDisplayOptions(int options);

    void restoreHierarchyState();

    void setMenuPrepared(boolean prepared);

    void saveHierarchyState();

    void initMenu(Menu menu, androidx.appcompat.view.menu.j.a aVar);

    void expandActionView();

    void setNavigationMode(int mode);

    void setProgress(int progress);

    int getNavigationMode();

    void dismissTitleAnimation();

    void setIcon(int resId);

    void setIcon(Drawable drawable);

    void setTitle(CharSequence title);

    void setWindowCallback(Window.Callback callback);

    void setWindowTitle(CharSequence title);

    void setDrawable(Drawable drawable);
}
