/*
 * Callable whose target and action depend on kind. Kind 0 reads stored config from a
 * ConfigStorageClient. Kind 1 processes pending frames of a GL frame processor. Kind 2 returns
 * FirebaseRemoteConfig info. Any other kind decides whether a work record's run must wait.
 */
package unnamed;

import androidx.media3.effect.DefaultGlFrameProcessor;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.internal.ConfigStorageClient;

import java.io.IOException;
import java.util.concurrent.Callable;

public final class TaskCallable2 implements Callable {
    public final byte kind;
    /**
     * Cast in call to the type its kind expects; a target of another type fails there with
     * ClassCastException.
     */
    public final Object target;
    public TaskCallable2(Object target, byte kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public Object call() throws IOException {
        switch (this.kind) {
            case 0: {
                return ((ConfigStorageClient) this.target).read();
            }

            case 1: {
                return DefaultGlFrameProcessor.processPending((DefaultGlFrameProcessor) this.target);
            }

            case 2: {
                return ((FirebaseRemoteConfig) this.target).getInfo();
            }

            default: {
                WorkSpec workSpec = ((WorkRecord) this.target).workSpec;
                String workSpecId = workSpec.id;
                WorkState state = workSpec.state;
                WorkState state2 = WorkState.ENQUEUED;
                // Work that is not ENQUEUED needs no further action, so true is returned after a
                // debug log.
                if (state != state2) {
                    String tag = WorkerFutureUtils.TAG;
                    Logger.get().debug(tag, workSpecId + " is not in ENQUEUED state. Nothing more to do");
                    return Boolean.TRUE;
                }
                // State is known to be ENQUEUED here, so false (run now) comes from a one-shot
                // spec with no previous attempts, or from the current time having reached
                // calculateNextRunTime. For example, a periodic spec with next run 5000 at time
                // 3000 fails both tests and gets true (delayed).
                if (!workSpec.isPeriodic() && (workSpec.state != state2 || workSpec.runAttemptCount <= 0)
                        || System.currentTimeMillis() >= workSpec.calculateNextRunTime()) {
                    return Boolean.FALSE;
                }
                Logger.get().debug(WorkerFutureUtils.TAG,
                        "Delaying execution for " + workSpecId + " because it is being executed before schedule.");
                return Boolean.TRUE;
            }
        }
    }
}
