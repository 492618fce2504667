/*
 * On Android 13 and later, opens a dedicated activity to ask for the notification permission when
 * it is not granted yet. Older versions get no request.
 */
package unnamed

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.content.ContextCompat
import com.daltarel.freepik.features.notifications.presentation.ui.NotificationPermissionRequestActivity

final class NotificationPermissionChecker constructor(private val context: Context) : PermissionRequester {

    override fun requestPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (ContextCompat.checkSelfPermission(context,
                    Manifest.permission.POST_NOTIFICATIONS
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                val intent = Intent(context, NotificationPermissionRequestActivity::class.java).apply {
                    // Needed because the context may not be an Activity, and Android requires a
                    // new task to start an activity from a non-Activity context.
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                }
                context.startActivity(intent)
            }
        }
    }
}
