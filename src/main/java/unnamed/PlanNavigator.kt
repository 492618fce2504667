package unnamed

import android.app.Activity
import android.content.Context
import androidx.fragment.app.FragmentManager

/**
 * The creation detail screen's navigator, built per injection by the activity component
 * (ActivityComponentImpl.createPlanNavigator); the screen keeps no reference to it.
 */
class PlanNavigator(
    val navigator: AppNavigator,
    val context: Context,
    val activity: Activity,
    val fragmentManager: FragmentManager,
)
