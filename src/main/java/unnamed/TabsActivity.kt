package unnamed

import android.content.Context
import android.content.Intent

/**
 * The host screen with the app's tabs. Named by class name, so callers need not build against the
 * host activity itself.
 */
object TabsActivity {
    private const val HOST = "com.daltarel.freepik.features.host.presentation.ui.MainActivity"

    /** Opens the tabs on a fresh task, above nothing else. */
    fun create(context: Context): Intent = Intent().setClassName(context, HOST)
        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
}
