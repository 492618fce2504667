package unnamed

import android.content.Context

/** The Braze user this app last identified, so RevenueCatUserManager changes it only once. */
open class BrazeSession(@JvmField val context: Context) {
    @Volatile
    var identifiedUserId: String? = null
}
