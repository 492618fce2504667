/*
 * Pairs a navigator host with a fragment manager that may be null.
 */
package unnamed

import androidx.fragment.app.FragmentManager

class FragmentHolder(host: AppNavigator, fragmentManager: FragmentManager?) {
    val host: AppNavigator = host
    val fragmentManager: FragmentManager? = fragmentManager
}
