package unnamed

import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import com.daltarel.freepik.R
import com.daltarel.freepik.features.host.presentation.ui.MainActivity

/** Where the render preview screen leads: the projects tab (my creations) or the create tab. */
class RenderNavigator(private val activity: FragmentActivity) {
    @JvmField
    val fragmentManager: FragmentManager = activity.supportFragmentManager

    fun goToMyCreations() = openTab(R.id.navigation_projects)

    fun goToHome() = openTab(R.id.navigation_create)

    private fun openTab(menuId: Int) {
        activity.startActivity(MainActivity.IntentFactory.createIntent(activity, menuId))
        activity.finish()
    }
}
