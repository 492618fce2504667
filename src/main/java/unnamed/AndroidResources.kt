package unnamed

import android.content.res.Resources

/** The app's resources, for view models that build screen texts. */
class AndroidResources(val resources: Resources)

fun AndroidResources.getString(resId: Int): String = resources.getString(resId)
