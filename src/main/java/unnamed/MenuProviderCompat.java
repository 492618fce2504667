package unnamed;

import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

/**
 * Menu callbacks. Only creation and item selection must be implemented; close and prepare are
 * no-ops by default. It is the library's MenuProvider, so an activity's menu host takes it.
 */
public interface MenuProviderCompat extends androidx.core.view.MenuProvider {
    void onCreateMenu(Menu menu, MenuInflater menuInflater);

    default void onMenuClosed(Menu menu) {
    }

    boolean onMenuItemSelected(MenuItem menuItem);

    default void onPrepareMenu(Menu menu) {
    }
}
