/*
 * Sends a PendingIntent with activity options that allow starting an activity from the background,
 * choosing the option value by platform version. A cancelled intent is logged instead of thrown.
 */
package unnamed

import android.app.ActivityOptions
import android.app.PendingIntent
import android.os.Build

object PendingIntentSender {

    fun sendPendingIntent(pendingIntent: PendingIntent) {
        try {
            val options = ActivityOptions.makeBasic()
            if (Build.VERSION.SDK_INT >= 36) {
                options.pendingIntentBackgroundActivityStartMode = 4
            } else {
                @Suppress("DEPRECATION")
                options.pendingIntentBackgroundActivityStartMode =
                    ActivityOptions.MODE_BACKGROUND_ACTIVITY_START_ALLOWED
            }
            pendingIntent.send(options.toBundle())
        } catch (e: PendingIntent.CanceledException) {
            // Only CanceledException is caught; any other exception from send propagates to the
            // caller.
            io.sentry.android.core.SentryLogcatAdapter.e("TextClassification", "error sending pendingIntent: $pendingIntent error: $e")
        }
    }
}
