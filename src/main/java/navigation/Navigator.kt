package navigation

import android.app.Activity
import android.content.Intent
import android.os.Bundle

/** Moves between the stock screens; injected into their activities and view models. */
class Navigator {
    /** Finishes [activity] with RESULT_OK, handing back [extras] when there are any. */
    fun finishWithResult(activity: Activity, extras: Bundle?) {
        activity.setResult(Activity.RESULT_OK, Intent().apply { extras?.let { putExtras(it) } })
        activity.finish()
    }
}
