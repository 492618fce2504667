/*
 * Flattens a menu into one list for display. Each submenu's children are spliced inline after
 * their header, with separators around the block, and items are counted along the way. The
 * constructor builds the list immediately. getItem and the counters only show the last rebuild, so
 * rebuild must run again after the menu changes.
 */
package unnamed;

import android.view.Menu;
import android.view.MenuItem;

import java.util.ArrayList;

public final class MenuItemFlattener {
    public final androidx.appcompat.view.menu.f menu;
    /**
     * Counts items without a submenu, both top-level ones and submenu children. Headers and
     * separators are not counted.
     */
    public int totalCount;
    public int visibleCount;
    /**
     * Counts only visible top-level items that have no submenu. Submenu children are left out.
     */
    public int visibleTopLevelCount;
    public final ArrayList items;

    public MenuItemFlattener(androidx.appcompat.view.menu.f menu) {
        this.totalCount = 0;
        this.visibleCount = 0;
        this.visibleTopLevelCount = 0;
        this.menu = menu;
        this.items = new ArrayList();
        rebuild();
    }

    public final MenuItem getItem(int i) {
        return (MenuItem) this.items.get(i);
    }

    public final void rebuild() {
        ArrayList arrayList = this.items;
        arrayList.clear();
        this.totalCount = 0;
        this.visibleCount = 0;
        this.visibleTopLevelCount = 0;
        for (int i = 0; i < this.menu.f.size(); i++) {
            MenuItem item = this.menu.getItem(i);
            if (item.hasSubMenu()) {
                // A separator goes before a visible submenu only when the list is non-empty and
                // does not already end in a separator. This prevents leading or doubled
                // separators.
                if (!arrayList.isEmpty() && !(MultiAdapter.getFromEnd(1, arrayList) instanceof Separator) && item.isVisible()) {
                    arrayList.add(new Separator());
                }
                arrayList.add(item);
                Menu subMenu = item.getSubMenu();
                for (int i2 = 0; i2 < subMenu.size(); i2++) {
                    MenuItem item2 = subMenu.getItem(i2);
                    // Children of a hidden submenu are forced hidden, so they never add to
                    // visibleCount.
                    if (!item.isVisible()) {
                        item2.setVisible(false);
                    }
                    arrayList.add(item2);
                    this.totalCount++;
                    if (item2.isVisible()) {
                        this.visibleCount++;
                    }
                }
                // Every submenu block ends with a separator, even a hidden one.
                arrayList.add(new Separator());
            } else {
                arrayList.add(item);
                this.totalCount++;
                if (item.isVisible()) {
                    this.visibleCount++;
                    this.visibleTopLevelCount++;
                }
            }
        }
        // Drops a final separator. For example, a menu whose last item has a submenu would
        // otherwise end in one.
        if (arrayList.isEmpty() || !(MultiAdapter.getFromEnd(1, arrayList) instanceof Separator)) {
            return;
        }
        arrayList.remove(arrayList.size() - 1);
    }
}
