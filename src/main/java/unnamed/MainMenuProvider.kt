package unnamed

import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import androidx.core.view.MenuProvider
import com.daltarel.freepik.R

/** The host toolbar's menu: the profile and credits entries, each calling the screen's handler. */
class MainMenuProvider : MenuProvider {
    var onProfileClick: (() -> Unit)? = null
    var onCreditsClick: (() -> Unit)? = null

    /** Set by the activity component when it builds the menu; it starts empty. */
    @JvmField
    var label: String? = null

    override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
        menuInflater.inflate(R.menu.main_menu, menu)
    }

    override fun onMenuItemSelected(menuItem: MenuItem): Boolean = when (menuItem.itemId) {
        R.id.navigation_profile -> { onProfileClick?.invoke(); true }
        R.id.credits -> { onCreditsClick?.invoke(); true }
        else -> false
    }
}
