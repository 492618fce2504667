/*
 * Declares a show step on an Activity whose outcome arrives as a Session through Callback2.
 */
package unnamed;

import android.app.Activity;

public interface ActivityLauncher {

    void show(Activity activity, Callback2 callback);

    interface Callback2 {

        void onResult(Session session);

    }

}
