/*
 * Draws a layer as a solid-color rectangle of the model's width and height, with an optional drop
 * shadow. Color and color filter can be overridden through value callbacks. The final alpha
 * multiplies the color's own alpha, the layer opacity and the parent alpha passed to drawLayer.
 * getBounds and drawLayer both build the rectangle from the same width and height, mapped through
 * a matrix.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

public final class ShapeShadowLayer extends LayerBase {
    public CallbackAnimation colorFilterAnimation;
    public CallbackAnimation colorAnimation;
    public final RectF rect = new RectF();
    public final LayerPaint shadowPaint = new LayerPaint();
    /**
     * Four corners stored as x,y pairs; reused on every draw together with the path, so drawing
     * allocates nothing.
     */
    public final float[] points = new float[8];
    public final Path path = new Path();
    public final LayerModel shape;

    public ShapeShadowLayer(AnimatedDrawable drawable, LayerModel layerModel) {
        super(drawable, layerModel);
        this.shape = layerModel;
        // Color and alpha are set again on every draw, so these are only initial values.
        shadowPaint.setAlpha(0);
        shadowPaint.setStyle(Paint.Style.FILL);
        shadowPaint.setColor(layerModel.solidColor);
    }

    @Override
    public final void getBounds(RectF rectF, Matrix matrix, boolean applyParents) {
        super.getBounds(rectF, matrix, applyParents);
        LayerModel layerModel = this.shape;
        float f = layerModel.width;
        float f2 = layerModel.height;
        RectF rectF2 = this.rect;
        rectF2.set(0.0f, 0.0f, f, f2);
        // Maps the local rectangle through the inherited bounds matrix before copying it into the
        // caller's rect.
        boundsMatrix.mapRect(rectF2);
        rectF.set(rectF2);
    }

    @Override
    public final void addValueCallback(ValueCallback callback, Object property) {
        super.addValueCallback(callback, property);
        if (property == AnimatableProperty.COLOR_FILTER) {
            this.colorFilterAnimation = new CallbackAnimation(callback, null);
        } else if (property == Integer.valueOf(1)) {
            this.colorAnimation = new CallbackAnimation(callback, null);
        }
    }

    @Override
    public final void drawLayer(Canvas canvas, Matrix matrix, int i, ShadowSpec shadow) {
        int alpha = Color.alpha(this.shape.solidColor);
        // A fully transparent model color draws nothing, even when a color callback would supply
        // an opaque color.
        if (alpha == 0) {
            return;
        }
        Integer num = null;
        CallbackAnimation animation = this.colorAnimation;
        if (animation != null) {
            num = (Integer) animation.getValue();
        }
        LayerPaint paint = this.shadowPaint;
        if (num != null) {
            paint.setColor(num.intValue());
        } else {
            paint.setColor(this.shape.solidColor);
        }
        KeyframeAnimation<Integer, Integer> opacity = this.transform.opacity;
        // Alpha is the color alpha times the opacity percent (100 when there is no opacity
        // animation) times the parent alpha, scaled to 0–255; e.g. color alpha 255, opacity 50 and
        // parent 255 give 1.0 × 0.5 × 1.0 × 255 = 127 after truncation.
        int intValue = (int) (((alpha / 255.0f) * (opacity == null ? 100 : opacity.getValue().intValue()) / 100.0f) * (i / 255.0f) * 255.0f);
        paint.setAlpha(intValue);
        if (shadow != null) {
            if (Color.alpha(shadow.color) > 0) {
                // A zero radius would remove the shadow layer, so the radius is clamped to
                // Float.MIN_VALUE to keep a sharp-edged shadow.
                paint.setShadowLayer(Math.max(shadow.radius, Float.MIN_VALUE), shadow.dx, shadow.dy, shadow.color);
            } else {
                paint.clearShadowLayer();
            }
        } else {
            paint.clearShadowLayer();
        }
        CallbackAnimation filterAnimation = this.colorFilterAnimation;
        if (filterAnimation != null) {
            paint.setColorFilter((ColorFilter) filterAnimation.getValue());
        }
        // The paint is updated before this check, but nothing is drawn when the combined alpha
        // truncates to zero.
        if (intValue <= 0) {
            return;
        }
        float[] fArr = this.points;
        fArr[0] = 0.0f;
        fArr[1] = 0.0f;
        LayerModel layerModel = this.shape;
        float f = layerModel.width;
        fArr[2] = f;
        fArr[3] = 0.0f;
        fArr[4] = f;
        float f2 = layerModel.height;
        fArr[5] = f2;
        fArr[6] = 0.0f;
        fArr[7] = f2;
        // The corners are mapped and drawn as a path rather than a rect, so any rotation or skew
        // in the matrix is kept.
        matrix.mapPoints(fArr);
        Path path = this.path;
        path.reset();
        path.moveTo(fArr[0], fArr[1]);
        path.lineTo(fArr[2], fArr[3]);
        path.lineTo(fArr[4], fArr[5]);
        path.lineTo(fArr[6], fArr[7]);
        path.lineTo(fArr[0], fArr[1]);
        path.close();
        canvas.drawPath(path, paint);
    }
}
