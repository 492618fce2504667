/*
 * Declares one method that receives a RetouchActivity instance to bind.
 */
package unnamed;

import com.daltarel.freepik.features.retouch.presentation.ui.RetouchActivity;

public interface RetouchActivityBinder {
    void bindActivity(RetouchActivity activity);
}
