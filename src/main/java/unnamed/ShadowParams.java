/*
 * Stores shadow radius, offset and color, and applies them to a paint. The alpha of the color is
 * scaled by a parent alpha when applying, or rescaled in place. The offset and radius can be
 * mapped through a matrix, and a reused two-element buffer holds the offset during mapping.
 */
package unnamed;

import android.graphics.Color;
import android.graphics.Matrix;

public final class ShadowParams {
    public float shadowRadius;
    public float shadowDx;
    public float shadowDy;
    public int shadowColor;

    public float[] shadowPointBuffer;

    public final void applyShadow(int parentAlpha, CompatPaint paint) {
        int shadowAlpha = Color.alpha(this.shadowColor);
        int clampedParentAlpha = GeometryUtils.clampByte(parentAlpha);

        Matrix matrix = PathHelper.sharedMatrix;
        // Example: shadow alpha 128 and parent alpha 255 give about 0.502, so 128 is used; parent
        // alpha 0 gives 0 and the shadow layer is cleared.
        float combinedAlpha = shadowAlpha / 255.0F * clampedParentAlpha / 255.0F;
        int finalShadowAlpha = (int)(combinedAlpha * 255.0F);
        if (finalShadowAlpha > 0) {
            int finalShadowColor = Color.argb(
                    finalShadowAlpha,
                    Color.red(this.shadowColor),
                    Color.green(this.shadowColor),
                    Color.blue(this.shadowColor)
            );
            paint.setShadowLayer(
                    Math.max(this.shadowRadius, Float.MIN_VALUE),
                    this.shadowDx,
                    this.shadowDy,
                    finalShadowColor
            );
        } else {
            paint.clearShadowLayer();
        }
    }


    public final void setShadowAlpha(int alpha) {
        int currentAlpha = Color.alpha(this.shadowColor);
        int clampedAlpha = GeometryUtils.clampByte(alpha);
        // Multiplies the stored alpha rather than replacing it. Example: clamped alpha 128 on a
        // current alpha of 200 gives round(100.39), which is 100.
        int newAlpha = Math.round(clampedAlpha * currentAlpha / 255.0F);
        this.shadowColor = Color.argb(
                newAlpha,
                Color.red(this.shadowColor),
                Color.green(this.shadowColor),
                Color.blue(this.shadowColor)
        );
    }

    public final void transformShadow(Matrix matrix) {
        float[] point = this.shadowPointBuffer;
        if (point == null) {
            point = new float[2];
            this.shadowPointBuffer = point;
        }
        point[0] = this.shadowDx;
        point[1] = this.shadowDy;
        // mapVectors ignores translation, so the offset is only scaled, rotated or skewed;
        // mapRadius then scales the blur radius.
        matrix.mapVectors(point);

        this.shadowDx = point[0];
        this.shadowDy = point[1];

        this.shadowRadius = matrix.mapRadius(this.shadowRadius);
    }

    public ShadowParams(ShadowParams source) {
        this.shadowRadius = source.shadowRadius;
        this.shadowDx = source.shadowDx;
        this.shadowDy = source.shadowDy;
        this.shadowColor = source.shadowColor;

        // A copy starts without a buffer, so two instances never share the same mapping array.
        this.shadowPointBuffer = null;
    }
    public ShadowParams() {
    }
}
