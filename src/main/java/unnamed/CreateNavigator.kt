package unnamed

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.fragment.app.FragmentManager
import com.daltarel.freepik.features.create.presentation.ui.UseCaseCategoryActivity

/**
 * Navigation from the create tab; the graph builds one for each create fragment and create view
 * holder, with the host activity in both the activity and context slots.
 */
class CreateNavigator(
    val activity: Activity,
    val context: Context?,
    private val router: AppNavigator,
    private val fragmentManager: FragmentManager,
    private val analyticsTracker: AnalyticsTracker,
    private val dialogLauncher: DialogLauncher,
) {
    /** Opens the use-case categories screen on [selected], with [categories] as its tabs. */
    fun openCategory(selected: UseCaseCategorySection, categories: List<UseCaseCategorySection>) {
        val intent = Intent(activity, UseCaseCategoryActivity::class.java)
            .putExtra("freepik:selected_category", selected)
            .putParcelableArrayListExtra("freepik:categories", ArrayList(categories))
        activity.startActivity(intent)
    }
}
