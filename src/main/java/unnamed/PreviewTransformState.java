/*
 * Per-preview state holder: the current transform matrix, the current crop rect and the
 * metering-point object passed in. The constructor resets the aspect ratio and crop rect to null;
 * the matrix starts null.
 */
package unnamed;

import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.Rect;

public final class PreviewTransformState extends AspectRatioHolder {
    public static final PointF DEFAULT_POINT = new PointF(2.0f, 2.0f);
    public Matrix mCurrentTransform;
    public Rect mCurrentCropRect;
    public final androidx.camera.view.b mPreviewViewMeteringPoint;

    public PreviewTransformState(androidx.camera.view.b meteringPoint) {
        aspectRatio = null;
        mCurrentCropRect = null;
        mPreviewViewMeteringPoint = meteringPoint;
    }
}
