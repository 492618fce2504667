/*
 * Captures a bitmap with its offsets, corner radius, matrix, paint and modifier, and on each
 * invoke forwards them with the caller's first argument to CameraPreviewComponents.ImagePreview,
 * returning Unit.
 */
package unnamed;

import androidx.compose.ui.Modifier;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.Paint;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class BitmapDrawAction implements Function2 {

    @Override
    public final Object invoke(Object p1, Object p2) {
        MediaController mediaController = (MediaController)p1;
        Integer n = (Integer)p2;
        // Dereferences the Integer so a null second argument fails here with a
        // NullPointerException; its value is otherwise unused.
        n.getClass();
        int i = IntUtils.updateFlags(1);
        // The flags from IntUtils.updateFlags(1) take the place of the incoming integer as the
        // last argument.
        CameraPreviewComponents.ImagePreview(this.bitmap, this.offsetX, this.offsetY, this.cornerRadius, this.matrix, this.paint, this.shape, mediaController, i);
        return Unit.INSTANCE;
    }

    public BitmapDrawAction(Bitmap bitmap, float offsetX, float offsetY, float cornerRadius, Matrix matrix, Paint paint, Modifier shape, int pushReleases) {
        this.bitmap = bitmap;
        this.offsetX = offsetX;
        this.offsetY = offsetY;
        this.cornerRadius = cornerRadius;
        this.matrix = matrix;
        this.paint = paint;
        this.shape = shape;
    }

    public final Bitmap bitmap;
    public final float offsetX;
    public final float offsetY;
    public final float cornerRadius;
    public final Matrix matrix;
    public final Paint paint;
    public final Modifier shape;

}
