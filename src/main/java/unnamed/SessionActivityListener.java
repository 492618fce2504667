/*
 * Single-method callback that receives a SessionActivity instance.
 */
package unnamed;

import com.daltarel.freepik.features.login.presentation.ui.SessionActivity;

public interface SessionActivityListener {
    void onSessionActivity(SessionActivity activity);
}
