/*
 * Layer subclass that still runs its base construction and base bounds step but ends with empty
 * bounds and paints nothing.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.RectF;

// Reports empty bounds and draws nothing.
public final class ZeroBoundsDrawable extends RenderLayer {
    @Override
    public final void computeBounds(RectF rectF, Matrix matrix, boolean applyTransform) {
        // The base call still runs first, then its result in rectF is overwritten with an empty
        // rect at the origin, whatever the matrix or flag.
        super.computeBounds(rectF, matrix, applyTransform);
        rectF.set(0.0f, 0.0f, 0.0f, 0.0f);
    }

    @Override
    public final void drawContent(Canvas canvas, Matrix matrix, int i, DrawEffect drawEffect) {
    }

    public ZeroBoundsDrawable(LayerHost layerHost, LayerSpec layerSpec) {
        super(layerHost, layerSpec);
    }
}
