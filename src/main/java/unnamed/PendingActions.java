/*
 * A contract for an object that supplies a pending intent and can be shown or hidden.
 */
package unnamed;

import android.app.PendingIntent;

public interface PendingActions {

	PendingIntent getPendingIntent();

	void show();

	void hide();
}
