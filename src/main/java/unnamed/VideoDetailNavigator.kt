package unnamed

import android.app.Activity
import android.content.Context
import androidx.fragment.app.FragmentManager

/**
 * What the video detail screen navigates with (its videoState): the app navigator and the screen
 * itself, so that going up reopens the screen it came from ([AppNavigator.openActivityIfCurrent]).
 */
class VideoDetailNavigator(
    val navigator: AppNavigator,
    val activity: Activity,
    val context: Context,
    val fragmentManager: FragmentManager,
)
