/*
 * Fills the combined geometry of the path contents that follow it with an animated color. The
 * constructor subscribes to the layer's blur animation and, when a color is given, to the color
 * and opacity animations. It registers each of these with the layer, and onValueChanged redraws
 * whenever one of them updates. setContents gathers the PathContent siblings, and getBounds and
 * draw then rebuild the shared path from them using the parent matrix. draw merges color, opacity
 * and parent alpha into the paint, then applies an optional color filter, blur mask and shadow
 * before drawing.
 */
package unnamed;

import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

/**
 * Renders any shape that has been filled (e.g. Shape -> Fill)
 */
public final class FillContent implements Content, BaseKeyframeAnimation.AnimationListener, KeyPathElement {

    /**
     * Scratch path that getBounds and draw both rebuild on each call; it keeps the fill type set
     * in the constructor across resets.
     */
    public final Path path = new Path();
    public final CompatPaint fillPaint;
    /**
     * Holds only PathContent entries, in the order they appear in contentsAfter, which is also the
     * order they are added to the path.
     */
    public final ArrayList contents = new ArrayList();
    public final BaseLayer layer;
    public final String name;
    public final @Nullable KeyframeInterpolator colorAnimation;
    public final boolean hidden;
    public final @Nullable KeyframeInterpolator opacityAnimation;
    public final @NonNull LottieContext lottieDrawable;
    public @Nullable KeyframeValueAnimation colorFilterAnimation;
    public @Nullable BaseKeyframeAnimation<Float, Float> blurAnimation;
    /**
     * Radius applied on the previous draw. It starts at 0, so the first nonzero radius always
     * installs a mask filter.
     */
    public float lastBlurRadius;

    public FillContent(@NonNull LottieContext lottieDrawable,
            @NonNull BaseLayer layer, @NonNull FillContentData fill) {
        fillPaint = new CompatPaint(Paint.ANTI_ALIAS_FLAG);
        this.layer = layer;
        this.name = fill.name;
        final ChoiceListFactory opacity = fill.opacity;
        final ListIteratorProvider color = fill.color;
        hidden = fill.hidden;
        this.lottieDrawable = lottieDrawable;
        // The blur belongs to the layer, so it is subscribed whether or not this fill has a color.
        if (layer.getBlurProperty() != null) {
            blurAnimation =
                    ((KeyframesProvider) layer.getBlurProperty().provider).getValueCallback();
            blurAnimation.addUpdateListener(this);
            layer.addAnimation(blurAnimation);
        }
        if (color != null) {
            // The fill type is set only together with the color animation; without a color the
            // path keeps its default fill type.
            path.setFillType(fill.fillType);

            colorAnimation = (KeyframeInterpolator) color.getValueCallback();
            colorAnimation.addUpdateListener(this);
            layer.addAnimation(colorAnimation);

            opacityAnimation = (KeyframeInterpolator) opacity.getValueCallback();
            opacityAnimation.addUpdateListener(this);
            layer.addAnimation(opacityAnimation);
        } else {
            colorAnimation = null;
            opacityAnimation = null;
        }
    }

    /**
     * Each animation registered here reports through this method, and invalidating makes the next
     * draw read the new values.
     */
    @Override public void onValueChanged() {
        lottieDrawable.invalidateSelf();
    }

    /**
     * Only shapes after this fill in the group are collected; contentsBefore is not read.
     */
    @Override public void setContents(@NonNull List<StateBase> contentsBefore, @NonNull List<StateBase> contentsAfter) {
        for (int i = 0; i < contentsAfter.size(); i++) {
            final StateBase content = contentsAfter.get(i);
            if (content instanceof PathContent) {
                contents.add((PathContent) content);
            }
        }
    }

    @Override public void resolveKeyPath(@NonNull RouteMatchState keyPath, int depth,
            @NonNull ArrayList accumulator, @NonNull RouteMatchState currentPartialKeyPath) {
        GeometryUtils.collectMatching(keyPath, depth, accumulator, currentPartialKeyPath, this);
    }

    @Override public <T> void addValueCallback(@Nullable LoggerAdapter callback, @Nullable T property) {
        // Property keys 1 and 4 address the color and opacity animations.
        if (property == Integer.valueOf(1)) {
            colorAnimation.setValueCallback(callback);
        } else if (property == Integer.valueOf(4)) {
            opacityAnimation.setValueCallback(callback);
        } else if (property == LottieProperty.COLOR_FILTER) {
            // Removing the old color filter animation from the layer first means only the newest
            // one is still updated by the layer.
            if (colorFilterAnimation != null) {
                layer.removeAnimation(colorFilterAnimation);
            }

            colorFilterAnimation = new KeyframeValueAnimation(callback, null);
            colorFilterAnimation.addUpdateListener(this);
            layer.addAnimation(colorFilterAnimation);
        } else if (property == LottieProperty.BLUR_RADIUS) {
            // An existing blur animation only swaps its callback; a new one is created and
            // registered only when the layer had no blur.
            if (blurAnimation != null) {
                blurAnimation.setValueCallback(callback);
            } else {
                blurAnimation = new KeyframeValueAnimation(callback, null);
                blurAnimation.addUpdateListener(this);
                layer.addAnimation(blurAnimation);
            }
        }
    }

    @Override public void getBounds(@NonNull RectF outBounds, @NonNull Matrix parentMatrix,
            boolean applyParents) {
        path.reset();
        for (int i = 0; i < contents.size(); i++) {
            path.addPath(((PathContent) contents.get(i)).getPath(), parentMatrix);
        }
        // The parent matrix is already applied by addPath, and applyParents is not consulted. For
        // example, a path spanning x 10..20 yields bounds 9..21.
        path.computeBounds(outBounds, false);
        // Grow the bounds by one unit on each side.
        outBounds.set(outBounds.left - 1, outBounds.top - 1, outBounds.right + 1,
                outBounds.bottom + 1);
    }

    @Override public @NonNull String getName() {
        return name;
    }

    @Override public void draw(@NonNull Canvas canvas, @NonNull Matrix parentMatrix,
           int parentAlpha, @Nullable ShadowParams shadowParams) {
        if (hidden) {
            return;
        }

        // Only the low 24 bits of this value are kept, so any alpha it carries is replaced below.
        int rgbColor = colorAnimation.getIntValue(colorAnimation.keyframesWrapper.getCurrentKeyframe(),
                colorAnimation.getInterpolatedCurrentKeyframeProgress());
        final float opacity = ((Integer) opacityAnimation.getValue()).intValue() / 100f;
        // Opacity is stored as 0..100. For example, an opacity of 50 gives 0.5, and with
        // parentAlpha 200 the alpha is 100 before clampByte.
        int alpha = GeometryUtils.clampByte((int) (parentAlpha * opacity));

        // Alpha goes in the top byte. For example, alpha 100 (0x64) with rgbColor 0xFF336699 gives
        // 0x64336699.
        fillPaint.setColor(alpha << 24 | rgbColor & 0xFFFFFF);

        if (colorFilterAnimation != null) {
            fillPaint.setColorFilter((ColorFilter) colorFilterAnimation.getValue());
        }

        if (blurAnimation != null) {
            final float blurRadius = blurAnimation.getValue();
            // A zero radius clears the mask. lastBlurRadius still becomes 0, so a later nonzero
            // radius installs a filter again.
            if (blurRadius == 0f) {
                fillPaint.setMaskFilter(null);
            } else if (blurRadius != lastBlurRadius) {
                // The layer caches the mask filter for the last requested radius.
                BlurMaskFilter blurMaskFilter;
                // A filter cached on the layer is reused when the radius matches. A new one is
                // built with half the radius, so a radius of 10 blurs by 5.
                if (layer.blurMaskFilterRadius == blurRadius) {
                    blurMaskFilter = layer.blurMaskFilter;
                } else {
                    blurMaskFilter = layer.blurMaskFilter =
                            new BlurMaskFilter(blurRadius / 2f, BlurMaskFilter.Blur.NORMAL);
                    layer.blurMaskFilterRadius = blurRadius;
                }
                fillPaint.setMaskFilter(blurMaskFilter);
            }
            lastBlurRadius = blurRadius;
        }

        if (shadowParams != null) {
            // The shadow alpha uses this fill's opacity only, not parentAlpha. For example,
            // opacity 0.5 gives 127.
            shadowParams.applyShadow((int) (opacity * 255f), fillPaint);
        } else {
            fillPaint.clearShadowLayer();
        }

        // The path is rebuilt on every draw because parentMatrix is passed in per call and the
        // child paths are read fresh.
        path.reset();
        for (int i = 0; i < contents.size(); i++) {
            path.addPath(((PathContent) contents.get(i)).getPath(), parentMatrix);
        }
        canvas.drawPath(path, fillPaint);
    }
}
