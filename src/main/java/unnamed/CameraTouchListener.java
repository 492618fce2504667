/*
 * Handles touches on the camera preview: every event goes to the activity's scale gesture
 * detector, and a finger lift that was not part of a pan becomes a tap-to-focus request. The tap
 * is mapped through the preview's transform matrix into metering coordinates, and a
 * focus-and-metering request is started on the camera control. The view model is then told of the
 * tap, and a listener is attached to the returned future on the main executor. The shared
 * handledRef flag decides whether a lift counts as a tap.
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
import com.daltarel.freepik.features.camera.presentation.ui.CameraContract;
import com.google.common.util.concurrent.ListenableFuture;
import kotlin.jvm.internal.Intrinsics;

public final class CameraTouchListener implements View.OnTouchListener {
    public final CameraActivity activity;
    /**
     * Shared mutable flag; while its element is true, an ACTION_UP is treated as the end of a pan
     * and no focus is requested.
     */
    public final BooleanRef handledRef;

    public CameraTouchListener(BooleanRef ref, CameraActivity listener) {
        this.activity = listener;
        this.handledRef = ref;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        CameraActivity activity = this.activity;
        BooleanRef wasPanEvent = this.handledRef;
        ScaleGestureDetector scaleGestureDetector = activity.scaleGestureDetector;
        if (scaleGestureDetector == null) {
            Intrinsics.throwUninitializedProperty("scaleGestureDetector");
            throw null;
        }
        scaleGestureDetector.onTouchEvent(event);
        // Every path returns true, so the view consumes each event of the gesture, including the
        // ones that do not trigger focus.
        if (wasPanEvent.element || event.getAction() != MotionEvent.ACTION_UP) {
            return true;
        }
        float x = event.getX();
        float y = event.getY();
        ConnectionTask cameraController = activity.cameraState;
        // With no camera bound yet, the touch is consumed without focusing.
        if (cameraController == null) {
            return true;
        }
        CameraBinding cameraBinding = activity.binding;
        if (cameraBinding == null) {
            Intrinsics.throwUninitializedProperty("binding");
            throw null;
        }
        AspectRatioHolder meteringPointFactory = ((PreviewView) cameraBinding.previewView).getMeteringPointFactory();
        meteringPointFactory.getClass();
        PreviewTransformState previewTransformState = (PreviewTransformState) meteringPointFactory;
        float[] fArr = {x, y};
        PointF pointF = PreviewTransformState.DEFAULT_POINT;
        // The transform matrix is read under the factory's lock; if it is null, the factory's
        // default point is used instead of the touch position.
        synchronized (previewTransformState) {
            Matrix matrix = previewTransformState.matrix;
            if (matrix != null) {
                matrix.mapPoints(fArr);
                pointF = new PointF(fArr[0], fArr[1]);
            }
        }
        float mappedX = pointF.x;
        float mappedY = pointF.y;
        Rational aspectRatio = meteringPointFactory.aspectRatio;
        MeteringPointSpec meteringPoint = new MeteringPointSpec();
        meteringPoint.x = mappedX;
        meteringPoint.y = mappedY;
        meteringPoint.aspectRatio = aspectRatio;
        FocusMeteringRequest.Builder builder = new FocusMeteringRequest.Builder(meteringPoint);
        // The focus and metering lock cancels itself three seconds after it is applied.
        builder.autoCancelDurationMs = 3000L;
        FocusMeteringRequest focusMeteringRequest = new FocusMeteringRequest(builder);
        ListenableFuture<FocusMeteringResult> startFocusAndMetering = cameraController.controller.cameraControl.provider.startFocusAndMetering(focusMeteringRequest);
        startFocusAndMetering.getClass();
        // The view model receives the raw view coordinates, not the mapped metering point.
        activity.getViewModel().send(new CameraContract.Event.FocusTapEvent(x, y));
        startFocusAndMetering.addListener(new FocusRequest(startFocusAndMetering, (byte) 10), ContextColorResolver.mainExecutor(activity));
        return true;
    }
}
