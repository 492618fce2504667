/*
 * Adapts a drawer toggle to a MainActivity: the themed context comes from the activity's drawer
 * toggle delegate at construction, and indicator updates show the home-as-up button only when an
 * icon is given and pass the icon to that delegate.
 */
package unnamed

import com.daltarel.freepik.features.host.presentation.ui.MainActivity

class MainActivityDrawerToggle(val activity: MainActivity, configuration: AppBarConfig) : DrawerToggle(
        (activity.drawerToggleDelegate
            ?: throw IllegalStateException("Activity $activity does not have a DrawerToggleDelegate set"))
            .actionBarThemedContext, configuration
    ) {
    override fun updateDrawerIndicator(icon: UpIndicatorDrawable?, contentDescription: Int) {
        val supportActionBar = activity.supportActionBar
        // A missing action bar or delegate throws IllegalStateException rather than skipping the
        // update.
        if (supportActionBar != null) {
            supportActionBar.setDisplayHomeAsUpEnabled(icon != null)
            val drawerToggleDelegate = activity.drawerToggleDelegate
            if (drawerToggleDelegate != null) {
                drawerToggleDelegate.setActionBarUpIndicator(icon, contentDescription)
            } else {
                throw IllegalStateException("Activity " + activity + " does not have a DrawerToggleDelegate set")
            }
        } else {
            throw IllegalStateException("Activity " + activity + " does not have an ActionBar set via setSupportActionBar()")
        }
    }
}
