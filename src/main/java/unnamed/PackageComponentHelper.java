/*
 * Turns an app component on or off through the package manager, skipping the call when the
 * recorded state already matches. Failures do not propagate; they are written to the debug log
 * only.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;
import android.util.Log;

public final class PackageComponentHelper {
    public static final String LOG_TAG = Logger2.tagWithPrefix("PackageManagerHelper");

    public static final void setComponentEnabled(Context context, Class<?> componentClass, boolean enabled) {
        try {
            PackageManager packageManager = context.getPackageManager();
            ComponentName componentName = new ComponentName(context, componentClass.getName());
            int state = packageManager.getComponentEnabledSetting(componentName);
            // The states compare equal when enabled matches state == 1. Example: a default state
            // of 0 with enabled false is skipped, since default is treated as not enabled.
            if (!enabled == !(state != 0 && (state == 1))) {
                Logger2.getInstance().info(LOG_TAG, "Skipping component enablement for " + componentClass.getName());
                return;
            }

            // Writes state 1 to enable or 2 to disable, with flag 1 asking the system not to kill
            // the app.
            packageManager.setComponentEnabledSetting(new ComponentName(context, componentClass.getName()), enabled ? 1 : 2, 1);
            Logger2.getInstance().info(LOG_TAG, componentClass.getName() + ' ' + (enabled ? "enabled": "disabled"));
        } catch (Exception e) {
            Logger2 logger = Logger2.getInstance();
            String message = new StringBuilder(componentClass.getName()).append("could not be ")
                    .append(enabled ? "enabled" : "disabled").toString();
            // Only written when the logcat logger allows debug output.
            if (((Logger2.LogcatLogger) logger).loggingLevel <= Log.DEBUG) {
                Log.d(LOG_TAG, message, e);
            }
        }
    }

}
