/*
 * Handles the result of a video capture surface update. A cancelled update is ignored, and any
 * other failure is logged. On success, and only while this update's token is still the
 * controller's active one, the callback moves a non-inactive controller to a streaming or
 * non-streaming active state. It then publishes that state to the controller's LiveData.
 */
package unnamed;

import java.util.concurrent.CancellationException;

public final class VideoCaptureSurfaceCallback implements ResultCallback {
    public final boolean streaming;
    /**
     * Compared by identity with the controller's activeToken when the result arrives.
     */
    public final FutureAdapter.ListenableFutureResult token;
    public final VideoCaptureController videoCapture;

    public VideoCaptureSurfaceCallback(VideoCaptureController videoCaptureController, FutureAdapter.ListenableFutureResult listenableFutureResult, boolean streaming) {
        this.videoCapture = videoCaptureController;
        this.token = listenableFutureResult;
        this.streaming = streaming;
    }

    @Override
    public final void onFailure(Throwable th) {
        // Cancellation is expected when an update is dropped, so it is not logged.
        if (th instanceof CancellationException) {
            return;
        }
        AppLogger.error("VideoCapture", "Surface update completed with unexpected exception", th);
    }

    @Override
    public final void onSuccess(Object obj) {
        VideoCaptureController videoCaptureController = this.videoCapture;
        // Ignore results of a surface update that has since been replaced
        if (this.token != videoCaptureController.activeToken) {
            return;
        }
        // An INACTIVE controller is never moved to an active state by a late result.
        if (videoCaptureController.state != VideoSource.VideoCaptureState.INACTIVE) {
            // streaming true maps to ACTIVE_STREAMING and false maps to ACTIVE_NON_STREAMING.
            VideoSource.VideoCaptureState videoCaptureState = this.streaming ? VideoSource.VideoCaptureState.ACTIVE_STREAMING : VideoSource.VideoCaptureState.ACTIVE_NON_STREAMING;
            VideoSource.VideoCaptureState videoCaptureState2 = videoCaptureController.state;
            // The LiveData is set only on an actual change, so observers see no repeat of the same
            // state.
            if (videoCaptureState != videoCaptureState2) {
                videoCaptureController.state = videoCaptureState;
                videoCaptureController.getStateLiveData().setValue(videoCaptureState);
            }
        }
    }
}
