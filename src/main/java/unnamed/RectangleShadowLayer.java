/*
 * A Lottie layer that fills a rectangle of the shape's width and height, with an optional shadow.
 * Value callbacks can add animated overrides for the fill color and the color filter. draw
 * combines the color's alpha, the layer opacity and the parent alpha, and then fills the
 * rectangle's corners after mapping them through the given matrix.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

public final class RectangleShadowLayer extends BaseLayer {
    public KeyframeValueAnimation colorFilterAnimation;
    public final RectShapeData shapeData;
    public final CompatPaint fillPaint;
    public KeyframeValueAnimation fillColorAnimation;
    public final float[] pointsBuffer;
    public final RectF rect;
    public final Path path;

    public RectangleShadowLayer(LottieContext lottieContext, RectShapeData rectShapeData) {
        super(lottieContext, rectShapeData);
        this.rect = new RectF();
        this.fillPaint = new CompatPaint();
        this.pointsBuffer = new float[8];
        this.path = new Path();
        this.shapeData = rectShapeData;
        // The paint starts transparent, and draw sets the real alpha on each frame.
        this.fillPaint.setAlpha(0);
        this.fillPaint.setStyle(Paint.Style.FILL);
        this.fillPaint.setColor(rectShapeData.color);
    }

    @Override
    public final void addValueCallback(LoggerAdapter loggerAdapter, Object t) {
        super.addValueCallback(loggerAdapter, t);
        if (t == LottieProperty.COLOR_FILTER) {
            this.colorFilterAnimation = new KeyframeValueAnimation<>(loggerAdapter, null);
        } else if (t == Integer.valueOf(1)) {
            this.fillColorAnimation = new KeyframeValueAnimation<>(loggerAdapter, null);
        }
    }

    @Override
    public final void getBounds(RectF rectF, Matrix matrix, boolean z) {
        super.getBounds(rectF, matrix, z);
        RectShapeData rectShapeData = this.shapeData;
        // The bounds come from the layer's own transformMatrix, not from the matrix passed in, and
        // they overwrite rectF.
        this.rect.set(0.0f, 0.0f, rectShapeData.width, rectShapeData.height);
        this.transformMatrix.mapRect(this.rect);
        rectF.set(this.rect);
    }

    @Override
    public final void draw(Canvas canvas, Matrix matrix, int i, ShadowParams shadowParams) {
        Integer intValue;
        RectShapeData rectShapeData = this.shapeData;
        int alpha = Color.alpha(rectShapeData.color);
        // A transparent base color skips drawing entirely, even when an animated color override
        // exists.
        if (alpha != 0) {
            if (this.fillColorAnimation == null) {
                intValue = null;
            } else {
                intValue = (Integer) this.fillColorAnimation.getCurrentValue();
            }
            if (intValue != null) {
                this.fillPaint.setColor(intValue.intValue());
            } else {
                this.fillPaint.setColor(rectShapeData.color);
            }
            CompatPaint compatPaint = this.fillPaint;
            BaseKeyframeAnimation<Integer, Integer> bVar = this.transform.opacity;
            int i2 = 100;
            if (bVar != null) {
                i2 = bVar.getCurrentValue().intValue();
            }
            // Multiplies the three alphas as fractions. For example, alpha 255, opacity 50 and i
            // 255 give 127.5, which truncates to 127. This alpha replaces whatever alpha the color
            // set above had.
            int i3 = (int) (alpha / 255.0f * i2 / 100.0f * (i / 255.0f) * 255.0f);
            compatPaint.setAlpha(i3);
            if (shadowParams != null) {
                if (Color.alpha(shadowParams.shadowColor) > 0) {
                    // Paint.setShadowLayer removes the shadow when the radius is 0, so the radius
                    // is kept at Float.MIN_VALUE or more.
                    this.fillPaint.setShadowLayer(Math.max(shadowParams.shadowRadius, Float.MIN_VALUE), shadowParams.shadowDx, shadowParams.shadowDy, shadowParams.shadowColor);
                } else {
                    this.fillPaint.clearShadowLayer();
                }
            } else {
                this.fillPaint.clearShadowLayer();
            }
            if (this.colorFilterAnimation != null) {
                this.fillPaint.setColorFilter((ColorFilter) this.colorFilterAnimation.getCurrentValue());
            }
            if (i3 > 0) {
                // The corners are stored in the order (0,0), (w,0), (w,h), (0,h) so the path
                // traces the rectangle's outline.
                float[] fArr = this.pointsBuffer;
                fArr[0] = 0.0f;
                fArr[1] = 0.0f;
                float f = fArr[2] = rectShapeData.width;
                fArr[3] = 0.0f;
                fArr[4] = f;
                float f1 = fArr[5] = rectShapeData.height;
                fArr[6] = 0.0f;
                fArr[7] = f1;
                matrix.mapPoints(fArr);
                this.path.reset();
                this.path.moveTo(this.pointsBuffer[0], this.pointsBuffer[1]);
                this.path.lineTo(this.pointsBuffer[2], this.pointsBuffer[3]);
                this.path.lineTo(this.pointsBuffer[4], this.pointsBuffer[5]);
                this.path.lineTo(this.pointsBuffer[6], this.pointsBuffer[7]);
                this.path.lineTo(this.pointsBuffer[0], this.pointsBuffer[1]);
                this.path.close();
                canvas.drawPath(this.path, this.fillPaint);
            }
        }
    }
}
