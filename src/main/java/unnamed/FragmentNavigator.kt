/*
 * Holds an AppNavigator host and a FragmentManager and has no behavior of its own.
 */
package unnamed

import androidx.fragment.app.FragmentManager

class FragmentNavigator(
    private val host: AppNavigator,
    private val fragmentManager: FragmentManager,
)
