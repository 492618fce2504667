/*
 * Contract for a reminder that can be cancelled or dismissed and that exposes the PendingIntent it
 * uses.
 */
package unnamed;

import android.app.PendingIntent;

public interface ReminderActions {
    void cancel();

    void dismiss();

    PendingIntent getPendingIntent();
}
