/*
 * Defers one of two pieces of work to run later; the constructor used decides which. Case 0
 * forwards a lost capture buffer to the listener's capture callback, passing the stored long as
 * the frame number argument. Case 1 reads a stored start date from the capture strategy and, if it
 * is present, hands a result built from the elapsed time and config values to onSegmentFinish.
 */
package unnamed;

import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CaptureRequest;
import android.view.Surface;

import java.util.Date;

public final class DispatchRunnable2 implements Runnable {
    public final byte caseIndex;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    /**
     * Shared by both cases: it is the frame number passed to onCaptureBufferLost in case 0, and
     * the end time that the segment start is subtracted from in case 1.
     */
    public final long timestamp;

    public DispatchRunnable2(CaptureHolder.Listener listener, CameraCaptureSession cameraCaptureSession, CaptureRequest captureRequest, Surface surface, long timestamp) {
        this.caseIndex = 0;
        this.first = listener;
        this.second = cameraCaptureSession;
        this.third = captureRequest;
        this.fourth = surface;
        this.timestamp = timestamp;
    }

    @Override
    public final void run() {
        byte caseIndex = this.caseIndex;
        Object fourth = this.fourth;
        Object third = this.third;
        Object second = this.second;
        Object first = this.first;
        switch (caseIndex) {
            case 0: 
                CaptureHolder.Listener listener = (CaptureHolder.Listener)first;
                CameraCaptureSession cameraCaptureSession = (CameraCaptureSession)second;
                CaptureRequest captureRequest = (CaptureRequest)third;
                Surface surface = (Surface)fourth;
                CameraCaptureSession.CaptureCallback captureCallback = listener.captureCallback;
                // getClass throws a NullPointerException here if the callback is null, before any
                // camera argument is used.
                captureCallback.getClass();
                captureCallback.onCaptureBufferLost(cameraCaptureSession, captureRequest, surface, timestamp);
                return;
            default: 
                io.sentry.android.replay.capture.l captureStrategy = (io.sentry.android.replay.capture.r)first;
                io.sentry.protocol.u currentSegmentTimestamp = (io.sentry.protocol.u)second;
                io.sentry.android.replay.v config = (io.sentry.android.replay.v)third;
                OneArgFunction onSegmentFinish = (OneArgFunction)fourth;
                Date segmentStart = (Date)captureStrategy.j.getValue(captureStrategy, io.sentry.android.replay.capture.l.u_2[1]);
                // If there is no start date, no segment is reported and onSegmentFinish is not
                // called.
                if (segmentStart != null) {
                    long startTime = segmentStart.getTime();
                    // The elapsed value is timestamp minus the start date's millisecond time; a
                    // start of 1000 and a timestamp of 6000 pass 5000.
                    onSegmentFinish.invoke(io.sentry.android.replay.capture.l.k(captureStrategy, timestamp - startTime, segmentStart, currentSegmentTimestamp, captureStrategy.f(), config.b, config.a, config.e, config.f));
                }
                return;
        }
    }

    public DispatchRunnable2(io.sentry.android.replay.capture.r captureStrategy, long timestamp, io.sentry.protocol.u currentSegmentTimestamp, io.sentry.android.replay.v config, OneArgFunction onSegmentFinish) {
        this.caseIndex = 1;
        this.first = captureStrategy;
        this.timestamp = timestamp;
        this.second = currentSegmentTimestamp;
        this.third = config;
        this.fourth = onSegmentFinish;
    }
}
