/*
 * Contract for fetching info as a Task, launching a flow for it through an activity result
 * launcher, managing listeners and disconnecting.
 */
package unnamed;

import com.google.android.gms.tasks.Task;
import androidx.activity.result.ActivityResultLauncher;

public interface RequestFlow {
    Task<Void> disconnect();

    void addListener(UseCase stateListener);

    Task<AlarmPendingIntents> requestInfo();

    boolean launchFlow(AlarmPendingIntents info, ActivityResultLauncher startIntentSenderForResult, FlowOptions options);

    void removeListener(UseCase listener);
}
