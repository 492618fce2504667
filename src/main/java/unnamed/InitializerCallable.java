package unnamed;

import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.crashlytics.internal.common.CrashlyticsCore;
import com.google.firebase.heartbeatinfo.DefaultHeartBeatController;
import com.google.firebase.inappmessaging.internal.DisplayCallbacksImpl;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import java.io.ByteArrayInputStream;
import java.util.concurrent.Callable;

/**
 * {@code Callable} whose work is selected by {@code kind}.
 */
public final class InitializerCallable implements Callable {

    /**
     * Fixed at construction. Any value above 4 takes the default branch.
     */
    public final byte kind;
    public final Object value;

    // The pair (value, kind) selects what call() runs.
    public InitializerCallable(Object value, byte kind) {
        this.kind = kind;
        this.value = value;
    }

    /**
     * Runs the work selected by {@link #kind} on the stored value.
     *
     * @return the result of the selected work
     */
    @Override
    public final Object call() {
        // Cases 0 to 3 pass value to a static method of the named Firebase class. A value of
        // another type fails the cast.
        switch (kind) {
            case 0:
                return CrashlyticsCore.b((CrashlyticsCore) this.value);
            case 1:
                return DefaultHeartBeatController.d((DefaultHeartBeatController) this.value);
            case 2:
                return DisplayCallbacksImpl.e((TaskCompletionSource) this.value);
            case 3:
                return FirebaseRemoteConfig.j((FirebaseRemoteConfig) this.value);
            case 4:
                Object input = this.value;
                // The second argument to parse is always null.
                return StreamParser.parse((ByteArrayInputStream) input, null);
            default:
                // Returns the stored value as an Integer.
                return (Integer) this.value;
        }
    }
}
