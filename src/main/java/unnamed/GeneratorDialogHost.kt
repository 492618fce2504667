package unnamed

import android.app.Activity
import android.content.Context
import androidx.fragment.app.FragmentManager

/**
 * The image generator screens' dialog host, built per injection by the activity component
 * (ActivityComponentImpl.createTtiHelper) around their tool picker; the screens keep no reference
 * to it.
 */
class GeneratorDialogHost(
    val context: Context,
    val activity: Activity,
    val navigator: AppNavigator,
    val fragmentManager: FragmentManager,
    val toolPickerLauncher: ToolPickerLauncher,
)
