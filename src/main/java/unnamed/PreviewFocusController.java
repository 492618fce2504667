package unnamed;

import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.Rect;

/**
 * Carries the preview view plus a transform matrix and crop rect for turning preview touches into
 * metering points; both start null and surfaceAspectRatio is cleared.
 */
public final class PreviewFocusController extends MeteringPointSource {
    public static final PointF DEFAULT_FOCUS_POINT = new PointF(2.0f, 2.0f);
    public final androidx.camera.view.b previewView;

    public Matrix matrix = null;

    public Rect cropRect = null;
    public PreviewFocusController(androidx.camera.view.b previewView) {
        super();
        surfaceAspectRatio = null;
        this.previewView = previewView;
    }
}
