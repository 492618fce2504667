package unnamed

import android.content.Context

/** Built by the dependency graph (case 203) from what it passes in. */
class ReferralLocalSourceImpl(
    val context: Context,
) : ReferralLocalSource
