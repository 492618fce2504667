package unnamed

import androidx.fragment.app.FragmentActivity

/** Reaches the fragments of an activity's component. */
interface FragmentHelper

/** The activity component's [FragmentHelper], on its activity. */
class FragmentProviderHelper(val activity: FragmentActivity) : FragmentHelper

/** Reaches the activity of an activity's component from its fragments. */
interface ActivityFragmentAccess

/** The activity component's [ActivityFragmentAccess], on its activity. */
class ActivityFragmentHelper(val activity: FragmentActivity) : ActivityFragmentAccess

/** Builds the navigators of an activity's fragments. */
interface NavigatorFactory

/** The activity component's [NavigatorFactory], from its fragment helper and activity access. */
class FragmentNavigatorFactory(
    val fragmentHelper: FragmentHelper,
    val activityAccess: ActivityFragmentAccess,
) : NavigatorFactory
