/*
 * Touch listener for the camera preview that turns a finger lift into a tap-to-focus request.
 * Every event first goes to the activity's scale gesture detector. On an ACTION_UP that the shared
 * handled flag does not mark as consumed, the touch point is mapped through the preview's metering
 * point factory into a metering point. That point is sent to the camera as a focus and metering
 * request. The view model is told of the tap, and a callback runs on the activity's executor when
 * the request's future completes.
 */
package unnamed;

import android.graphics.Matrix;
import android.graphics.PointF;
import android.util.Rational;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;

import androidx.camera.view.PreviewView;

import com.daltarel.freepik.features.camera.presentation.ui.CameraActivity;
import com.google.common.util.concurrent.ListenableFuture;

public final class CameraTapFocusListener implements View.OnTouchListener {
    public final CameraActivity activity;
    /**
     * Shared holder read on each lift and never written here; while its element is true, a lift
     * starts no focus request.
     */
    public final in9 handled;

    public CameraTapFocusListener(in9 handled, CameraActivity cameraActivity) {
        this.activity = cameraActivity;
        this.handled = handled;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        ScaleGestureDetector scaleGestureDetector = this.activity.scaleGestureDetector;
        // The detector must be set before touches arrive; otherwise the call ends in a throw.
        if (scaleGestureDetector == null) {
            pu6.g("scaleGestureDetector");
            throw null;
        }
        // Every event, including the lift, reaches the detector before the handled flag is read.
        scaleGestureDetector.onTouchEvent(event);
        // A tap that was not consumed by a pinch triggers focus and metering at the touch point
        if (!this.handled.element && event.getAction() == MotionEvent.ACTION_UP) {
            float eventX = event.getX();
            float eventY = event.getY();
            ib7 cameraState = this.activity.camera;
            // With no camera yet, the tap is ignored but still reported as consumed.
            if (cameraState != null) {
                ViewBindings3 viewBindings3 = this.activity.binding;
                if (viewBindings3 == null) {
                    pu6.g("binding");
                    throw null;
                }
                ru7 meteringPointFactory = ((PreviewView) viewBindings3.previewHolder).getMeteringPointFactory();
                g79 pointFactory = (g79) meteringPointFactory;
                float[] pts = {eventX, eventY};
                PointF pointF;
                // The factory is locked while its matrix is read and used; if no matrix is set
                // yet, the fixed fallback point g79.e is used instead of a mapped one.
                synchronized (pointFactory) {
                    Matrix matrix = pointFactory.d;
                    if (matrix == null) {
                        pointF = g79.e;
                    } else {
                        // mapPoints overwrites pts in place, so the two entries read back are the
                        // mapped coordinates, not eventX and eventY.
                        matrix.mapPoints(pts);
                        pointF = new PointF(pts[0], pts[1]);
                    }
                }
                float focusX = pointF.x;
                float focusY = pointF.y;
                Rational dimRatio = meteringPointFactory.a;
                qu7 meteringPoint = new qu7();
                meteringPoint.a = focusX;
                meteringPoint.b = focusY;
                meteringPoint.c = dimRatio;
                ln4.a builder = new ln4.a(meteringPoint);
                builder.d = 3000L;
                ln4 focusMeteringRequest = new ln4(builder);
                ListenableFuture<pn4> requestFocusAndMetering = cameraState.c.a_4.c.l(focusMeteringRequest);
                requestFocusAndMetering.getClass();
                // The view model gets the raw view coordinates, not the mapped metering
                // coordinates.
                this.activity.getViewModel().onAction(new com.daltarel.freepik.features.camera.presentation.ui.CameraContract.Action.FocusTap(eventX, eventY));
                requestFocusAndMetering.addListener(new CallbackRunnable(requestFocusAndMetering, (byte) 15), fh2.c(this.activity));
                return true;
            }
        }
        // Every path returns true, so this view consumes all touch events it receives.
        return true;
    }
}
