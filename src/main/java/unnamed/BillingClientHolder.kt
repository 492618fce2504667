package unnamed

import android.content.Context

/** The DI graph's name for the [BrazeSession] it hands to RevenueCatUserManager. */
class BillingClientHolder(context: Context) : BrazeSession(context)
