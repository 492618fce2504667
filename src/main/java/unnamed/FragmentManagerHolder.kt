/*
 * Only the fragment manager is kept as a property; context, navigator and activity are not stored.
 */
package unnamed

import android.app.Activity
import android.content.Context
import androidx.fragment.app.FragmentManager

class FragmentManagerHolder(
    context: Context,
    navigator: AppNavigator,
    activity: Activity,
    val fragmentManager: FragmentManager
)
