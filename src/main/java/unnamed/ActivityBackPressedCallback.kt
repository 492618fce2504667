package unnamed

import android.app.Activity
import androidx.activity.OnBackPressedCallback

/** Back handling of a stock detail screen: closes the activity with the close transition. */
class ActivityBackPressedCallback(private val activity: Activity, enabled: Boolean) : OnBackPressedCallback(enabled) {
    override fun handleOnBackPressed() {
        ActivityTransitions.applyCloseTransition(activity)
        activity.finish()
    }
}
