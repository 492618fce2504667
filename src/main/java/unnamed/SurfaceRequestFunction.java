/*
 * Links a provided Surface to a settable edge surface as its single consumer output and returns
 * that output as an already completed future. The use count is raised first, so a closed surface
 * ends in a failed future and no output is built. The output gets the stream resolution together
 * with the format, camera info and config given at construction, and a listener is attached to its
 * close future.
 */
package unnamed;

import android.util.Size;
import android.view.Surface;

import androidx.camera.core.impl.DeferrableSurface;

import com.google.common.util.concurrent.ListenableFuture;

public final class SurfaceRequestFunction implements AsyncTransform {
    public final SurfaceEdgeNode edge;
    public final SurfaceEdgeNode.SettableSurface settableSurface;
    public final int format;
    public final InputCameraInfo inputInfo;
    public final ImageReader3.Config outputConfig;

    public SurfaceRequestFunction(SurfaceEdgeNode edge, SurfaceEdgeNode.SettableSurface settableSurface, int format, InputCameraInfo inputInfo, ImageReader3.Config outputConfig) {
        this.edge = edge;
        this.settableSurface = settableSurface;
        this.format = format;
        this.inputInfo = inputInfo;
        this.outputConfig = outputConfig;
    }

    @Override
    public final ListenableFuture apply(Object obj) {
        SurfaceEdgeNode.SettableSurface settableSurface = this.settableSurface;
        Surface surface = (Surface) obj;
        SurfaceEdgeNode edge = this.edge;
        try {
            settableSurface.incrementUseCount();
        } catch (DeferrableSurface.SurfaceClosedException e) {
            // A closed surface is reported through the returned future rather than thrown.
            return new ImmediateFutures.Failed<>(e);
        }
        Size size = edge.streamSpec.getResolution();
        LinkedSurfaceOutput output = new LinkedSurfaceOutput(surface, this.format, size, this.inputInfo, this.outputConfig);
        TaskRunnable onClose = new TaskRunnable(settableSurface, (byte) 21);
        // The direct executor runs the listener on whichever thread completes the close future.
        output.closeFuture.addListener(onClose, DirectExecutors.directExecutor());
        // A second link on the same settable surface fails this check.
        Preconditions2.checkState(settableSurface.linkedOutput == null, "Consumer can only be linked once.");
        settableSurface.linkedOutput = output;
        return FutureUtils.immediateFuture(output);
    }
}
