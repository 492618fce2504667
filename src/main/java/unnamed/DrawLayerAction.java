/*
 * A three-argument callback that reads the current width, height and radius from three value
 * holders and passes them to CameraPreviewComponents.ImagePreview, together with the fixed bitmap,
 * matrix and paint. It then returns Unit.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.Paint;
import kotlin.Unit;

public final class DrawLayerAction implements TriFunction {

    public final Bitmap bitmap;
    public final Matrix matrix;
    public final Paint paint;
    public final ValueHolder4 widthValue;
    public final ValueHolder4 heightValue;
    public final ValueHolder4 radiusValue;

    public DrawLayerAction(
            Bitmap bitmap,
            Matrix matrix,
            Paint paint,
            ValueHolder4 widthValue,
            ValueHolder4 heightValue,
            ValueHolder4 radiusValue
    ) {
        this.bitmap = bitmap;
        this.matrix = matrix;
        this.paint = paint;
        this.widthValue = widthValue;
        this.heightValue = heightValue;
        this.radiusValue = radiusValue;
    }

    @Override
    public final Object invoke(Object scope, Object mediaController, Object unused) {
        Scope builder = (Scope) scope;
        MediaController controller = (MediaController) mediaController;

        // unused: int
        ((Integer) unused).getClass();

        // Dereferencing the scope makes a null scope fail here with NullPointerException.
        builder.getClass();

        // The holders are read on every call, so each draw uses their latest values. Each must
        // hold a Number, or the cast throws.
        float width = ((Number) widthValue.getValue()).floatValue();
        float height = ((Number) heightValue.getValue()).floatValue();
        float radius = ((Number) radiusValue.getValue()).floatValue();

        CameraPreviewComponents.ImagePreview(
                bitmap,
                width,
                height,
                radius,
                matrix,
                paint,
                null,
                controller,
                0
        );

        return Unit.INSTANCE;
    }
}
