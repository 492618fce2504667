/*
 * Callbacks to create, prepare and hide a menu, and read its state.
 */
package unnamed

import android.view.Menu

public interface ActionMenuProvider {
    public fun onCreateMenu(menu: Menu): Boolean
    public fun onPrepareMenu(menu: Menu): Boolean
    public fun onMenuHidden(): Unit
    public fun getMenuState(): AudioStream
}
