/*
 * Creates a new notification progress style with default settings.
 */
package unnamed;

import android.app.Notification;

public final class ProgressStyleFactory {

    public static Notification.ProgressStyle create() {
        return new Notification.ProgressStyle();
    }
}
