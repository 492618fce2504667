/*
 * Forwards pinch-zoom steps to the transformer's scale handler with the gesture focus point. It
 * drops NaN, infinite or negative scale factors.
 */
package unnamed;

import android.view.ScaleGestureDetector;

public final class ScaleListener implements ScaleGestureDetector.OnScaleGestureListener {
    public final Transformer transform;

    public ScaleListener(Transformer transformer) {
        this.transform = transformer;
    }

    @Override
    public final boolean onScale(ScaleGestureDetector scaleGestureDetector) {
        boolean z;
        float scaleFactor = scaleGestureDetector.getScaleFactor();
        // A NaN or infinite factor returns false, so the detector does not consume this step.
        if (!Float.isNaN(scaleFactor) && !Float.isInfinite(scaleFactor)) {
            z = false;
        } else {
            z = true;
        }
        if (z) {
            return false;
        }
        // A negative factor is treated as handled (true) but not forwarded, so the handler only
        // ever sees values of zero or more.
        if (scaleFactor >= 0.0f) {
            this.transform.scaleHandler.onScaleChanged(scaleFactor, scaleGestureDetector.getFocusX(), scaleGestureDetector.getFocusY());
        }
        return true;
    }

    @Override
    public final boolean onScaleBegin(ScaleGestureDetector scaleGestureDetector) {
        // Always accepts the start, so every pinch goes on to onScale.
        return true;
    }

    @Override
    public final void onScaleEnd(ScaleGestureDetector scaleGestureDetector) {
    }
}
