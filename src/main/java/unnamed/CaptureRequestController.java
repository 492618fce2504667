/*
 * Overrides k to turn exactly one capture config into a future. It chains three transform stages
 * onto the future returned by EditorAction.n for the capture mode, passing
 * EntrypointHolder.directExecutor() to each. The last stage is then wrapped in a one-element
 * ListFuture.
 */
package unnamed;

import androidx.camera.core.impl.CameraControlInternal;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.ArrayList;
import java.util.Collections;

public final class CaptureRequestController extends androidx.camera.core.impl.k {

    public final TaskDispatcher2 sessionTask;

    public CaptureRequestController(
            CameraControlInternal cameraControl,
            TaskDispatcher2 sessionTask) {
        super(cameraControl);
        this.sessionTask = sessionTask;
    }

    @Override
    public final ListenableFuture k(
            ArrayList captureConfigs, int captureMode, int flashType) {
        // Only a one-element list passes; an empty list or two configs fail here before any future
        // is built.
        Checks.checkArgument(captureConfigs.size() == 1,
                "Only support one capture config.");

        ListenableFuture submitFuture = EditorAction.n(captureMode);

        // The first and third stages both get submitFuture itself, while the middle stage gets
        // this controller and the config list, each chained on the result of the stage before it.
        ChainedFuture waitSessionFuture = ChainedFuture.wrap(submitFuture);
        ListenableFuture waitSessionAndSubmitFuture = Futures.transform(waitSessionFuture,
                new TaggedDispatcher2(submitFuture, (byte) 9),
                EntrypointHolder.directExecutor());

        ListenableFuture captureFuture = Futures.transform(waitSessionAndSubmitFuture,
                new TabConfigurator(this, captureConfigs, (byte) 24),
                EntrypointHolder.directExecutor());

        ListenableFuture captureWrappedFuture =
                Futures.transform(captureFuture, new TaskDispatcher2(submitFuture, (byte) 11),
                EntrypointHolder.directExecutor());

        ArrayList<ListenableFuture> futuresList =
                new ArrayList<>(Collections.singletonList(captureWrappedFuture));

        return new ListFuture<>(futuresList, true, EntrypointHolder.directExecutor());
    }
}
