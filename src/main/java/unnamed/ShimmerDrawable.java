/*
 * Drawable that paints a moving gradient band. onBoundsChange sizes the clip rectangle, rebuilds
 * the shader from config and tries to start the animator. The animator's updates call
 * invalidateSelf, so draw() runs on each frame. draw() rotates the gradient by the configured tilt
 * and shifts it by the animated fraction along one of four directions, then fills the clip
 * rectangle. config and animator are public fields set from outside.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.RadialGradient;
import android.graphics.Rect;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;

public final class ShimmerDrawable extends Drawable {

    public com.facebook.shimmer.a config;
    public ValueAnimator animator;
    public final ValueAnimator.AnimatorUpdateListener updateListener = new ValueAnimator.AnimatorUpdateListener() {
        @Override
        public void onAnimationUpdate(ValueAnimator animation) {
            invalidateSelf();
        }
    };
    public final Paint paint;
    public final Rect clipBounds;
    public final Matrix matrix;

    public ShimmerDrawable() {
        super();
        clipBounds = new Rect();
        matrix = new Matrix();
        paint = new Paint();
        paint.setAntiAlias(true);
    }

    @Override
    public final int getOpacity() {
        // Reported as translucent only when config has flag n or p set; with no config, the
        // drawable reports opaque.
        return (config == null || (!config.n && !config.p)) ? PixelFormat.OPAQUE : PixelFormat.TRANSLUCENT;
    }

    /**
     * Alpha and color filters are ignored; the paint keeps its own settings.
     */
    @Override
    public final void setAlpha(int alpha) {
    }

    @Override
    public final void setColorFilter(ColorFilter cf) {
    }

    /*
     * Invoked when the bounds of the drawable has changed due to resizing, or when the drawable is first shown
     * @param bounds The new size of the drawable
     */
    @Override
    public final void onBoundsChange(Rect bounds) {
        super.onBoundsChange(bounds);
        int width = bounds.width();
        int height = bounds.height();
        // Keeps only the size, with the origin at 0,0; draw() fills clipBounds rather than
        // getBounds().
        clipBounds.set(0, 0, width, height);
        updateShader();
        maybeStartAnimator();
    }

    /*
     * Starts the animator if, and only if, the following is true:
     * <ul>
     * <li>the animator is non-null.
     * <li>the animator has not previously started.
     * <li>the configuration for the Shimmer is non-null.
     * <li>the configuration specifies that the Shimmer should animate.
     * </ul>
     */
    public final void maybeStartAnimator() {
        if (animator == null || animator.isStarted()) {
            return;
        }
        if (config == null || !config.o) {
            return;
        }
        // Also waits for a callback, because without a host, invalidateSelf has nothing to redraw.
        if (getCallback() == null) {
            return;
        }
        animator.start();
    }

    public final void updateShader() {
        Rect bounds = getBounds();
        int width = bounds.width();
        int height = bounds.height();
        // A zero width or height, or a missing config, leaves the previous shader on the paint.
        if (width != 0) {
            if (height == 0 || config == null) {
                return;
            }

            final int shaderWidth;
            // A positive fixed size wins; otherwise the size scales the bounds, e.g. a ratio of
            // 0.5 on a 400-pixel width gives 200.
            if (config.g > 0) {
                shaderWidth = config.g;
            } else {
                shaderWidth = Math.round(config.i * width);
            }
            final int shaderHeight;
            if (config.h > 0) {
                shaderHeight = config.h;
            } else {
                shaderHeight = Math.round(config.j * height);
            }

            final Shader shader;
            if (config.f) {
                // The radius is the larger side divided by root two, e.g. 200 / 1.414 ≈ 141.4.
                final double angle = Math.max(shaderWidth, shaderHeight) / Math.sqrt(2);
                shader =
                        new RadialGradient(
                                (float) shaderWidth / 2,
                                (float) shaderHeight / 2,
                                (float) angle,
                                config.b,
                                config.a,
                                Shader.TileMode.CLAMP);
            } else {
                // Directions 1 and 3 run the gradient along the y axis; all others run it along x.
                final boolean vertical = config.c == 1 || config.c == 3;
                final int endX = vertical ? 0 : shaderWidth;
                final int endY = vertical ? shaderHeight : 0;
                shader =
                        new LinearGradient(
                                0,
                                0,
                                endX,
                                endY,
                                config.b,
                                config.a,
                                Shader.TileMode.CLAMP);
            }
            paint.setShader(shader);
        }
    }

    /*
     * Draws the shimmer painting to the canvas, used internally by the Drawable framework.
     * @param canvas The canvas to draw into
     */
    @Override
    public final void draw(Canvas canvas) {
        // Skips drawing until updateShader has set a shader, which needs non-zero bounds and a
        // config.
        if (config == null || paint.getShader() == null) {
            return;
        }

        final float tiltTan = (float) Math.tan(Math.toRadians(config.m));
        // Each travel distance adds the span that the tilt projects from the other side. For
        // example, a 20-degree tilt on a 400 by 100 area gives translateWidth = 400 + 0.364 × 100
        // ≈ 436.4.
        final float translateHeight = clipBounds.height() + (tiltTan * clipBounds.width());
        final float translateWidth = clipBounds.width() + (tiltTan * clipBounds.height());
        final float dx;
        final float dy;
        final float animatedPercent = animator != null ? animator.getAnimatedFraction() : 0f;
        // Directions 0 and 2 move only along x, and 1 and 3 only along y. Within each pair, the
        // first two arguments to scaleOffset are swapped. Unknown direction values behave like 0.
        switch (config.c) {
            case 1:
                dx = 0f;
                dy = CompatCallbacks.scaleOffset(translateHeight, -translateHeight, animatedPercent, -translateHeight);
                break;
            case 2:
                dx = CompatCallbacks.scaleOffset(-translateWidth, translateWidth, animatedPercent, translateWidth);
                dy = 0f;
                break;
            case 3:
                dx = 0f;
                dy = CompatCallbacks.scaleOffset(-translateHeight, translateHeight, animatedPercent, translateHeight);
                break;
            case 0: // fallthrough default:
            default:
                dx = CompatCallbacks.scaleOffset(translateWidth, -translateWidth, animatedPercent, -translateWidth);
                dy = 0f;
        }

        matrix.reset();
        // setRotate pivots at the clip center, and postTranslate then shifts in canvas axes, so
        // the slide itself is not tilted.
        matrix.setRotate(config.m, (float) clipBounds.width() / 2, (float) clipBounds.height() / 2);
        matrix.postTranslate(dx, dy);
        // The local matrix moves only the shader; the filled rectangle stays fixed at clipBounds.
        paint.getShader().setLocalMatrix(matrix);
        canvas.drawRect(clipBounds, paint);
    }
}
