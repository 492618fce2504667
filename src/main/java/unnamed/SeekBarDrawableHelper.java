/*
 * Reads a seek bar's indeterminate and progress drawables from attributes and rebuilds them so
 * that bitmaps are drawn as tiled rounded shapes. tileDrawable recurses: bitmap drawables become
 * ShapeDrawables with a repeating shader, optionally wrapped in a ClipDrawable; layer drawables
 * are rebuilt layer by layer; wrapper drawables are processed in place. The first bitmap met is
 * kept in tileBitmap.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Shader;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ClipDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RoundRectShape;
import android.util.AttributeSet;
import android.widget.AbsSeekBar;

public class SeekBarDrawableHelper {
    /**
     * Order matters: index 0 is read as the indeterminate drawable and index 1 as the progress
     * drawable.
     */
    public static final int[] ATTRIBUTES = {android.R.attr.indeterminateDrawable, android.R.attr.progressDrawable};
    public Bitmap tileBitmap;
    public final AbsSeekBar seekBar;

    public SeekBarDrawableHelper(AbsSeekBar absSeekBar) {
        this.seekBar = absSeekBar;
    }

    public void loadFromAttributes(AttributeSet attributeSet, int i) {
        AbsSeekBar absSeekBar = this.seekBar;
        TypedArrayWrapper typedArray = TypedArrayWrapper.obtain(i, 0, absSeekBar.getContext(), attributeSet, ATTRIBUTES);
        Drawable drawable = typedArray.getDrawable(0);
        if (drawable != null) {
            // Each animation frame is tiled with clipping and set to level 10000, the top of the
            // ClipDrawable level range, so every frame draws in full; one-shot mode and frame
            // durations are copied over.
            if (drawable instanceof AnimationDrawable) {
                AnimationDrawable source = (AnimationDrawable) drawable;
                int numberOfFrames = source.getNumberOfFrames();
                AnimationDrawable animationDrawable = new AnimationDrawable();
                animationDrawable.setOneShot(source.isOneShot());
                for (int i2 = 0; i2 < numberOfFrames; i2++) {
                    Drawable frame = tileDrawable(source.getFrame(i2), true);
                    frame.setLevel(10000);
                    animationDrawable.addFrame(frame, source.getDuration(i2));
                }
                animationDrawable.setLevel(10000);
                drawable = animationDrawable;
            }
            absSeekBar.setIndeterminateDrawable(drawable);
        }
        Drawable drawable2 = typedArray.getDrawable(1);
        if (drawable2 != null) {
            // Only the tiled result is installed; a missing attribute leaves the seek bar's
            // existing drawable in place.
            absSeekBar.setProgressDrawable(tileDrawable(drawable2, false));
        }
        // Recycled only after both indexes have been read.
        typedArray.recycle();
    }

    /**
     * Returns a new drawable for bitmap and layer inputs; wrappers are updated in place and
     * returned as-is, and any other type comes back unchanged.
     */
    public final Drawable tileDrawable(Drawable drawable, boolean z) {
        if (drawable instanceof DrawableWrapper) {
            DrawableWrapper wrapper = (DrawableWrapper) drawable;
            Drawable wrapped = wrapper.getWrapped();
            if (wrapped != null) {
                tileDrawable(wrapped, z);
                wrapper.updateWrapped();
            }
            return drawable;
        }
        int i = 0;
        if (!(drawable instanceof LayerDrawable)) {
            if (!(drawable instanceof BitmapDrawable)) {
                return drawable;
            }
            BitmapDrawable bitmapDrawable = (BitmapDrawable) drawable;
            Bitmap bitmap = bitmapDrawable.getBitmap();
            // Only the first bitmap processed is kept; later ones leave it unchanged.
            if (this.tileBitmap == null) {
                this.tileBitmap = bitmap;
            }
            // Eight radii give each of the four corners an x and y radius of 5 pixels.
            ShapeDrawable shapeDrawable = new ShapeDrawable(new RoundRectShape(new float[]{5.0f, 5.0f, 5.0f, 5.0f, 5.0f, 5.0f, 5.0f, 5.0f}, null, null));
            // Tiles the bitmap horizontally and stretches its edge pixels vertically, and carries
            // over the original color filter.
            shapeDrawable.getPaint().setShader(new BitmapShader(bitmap, Shader.TileMode.REPEAT, Shader.TileMode.CLAMP));
            shapeDrawable.getPaint().setColorFilter(bitmapDrawable.getPaint().getColorFilter());
            // Gravity 3 is Gravity.LEFT and 1 is ClipDrawable.HORIZONTAL, so the clipped shape
            // reveals from the left as its level rises.
            return z ? new ClipDrawable(shapeDrawable, 3, 1) : shapeDrawable;
        }
        LayerDrawable layerDrawable = (LayerDrawable) drawable;
        int numberOfLayers = layerDrawable.getNumberOfLayers();
        Drawable[] drawableArr = new Drawable[numberOfLayers];
        for (int i2 = 0; i2 < numberOfLayers; i2++) {
            int id = layerDrawable.getId(i2);
            // Only the progress and secondaryProgress layers are clipped; other layers, such as a
            // background, are tiled without clipping.
            drawableArr[i2] = tileDrawable(layerDrawable.getDrawable(i2), id == android.R.id.progress || id == android.R.id.secondaryProgress);
        }
        LayerDrawable layerDrawable2 = new LayerDrawable(drawableArr);
        // The new LayerDrawable holds only the drawables, so ids, gravity, sizes and insets are
        // copied per layer to keep the seek bar's lookup of progress layers and the original
        // layout.
        while (i < numberOfLayers) {
            layerDrawable2.setId(i, layerDrawable.getId(i));
            layerDrawable2.setLayerGravity(i, layerDrawable.getLayerGravity(i));
            layerDrawable2.setLayerWidth(i, layerDrawable.getLayerWidth(i));
            layerDrawable2.setLayerHeight(i, layerDrawable.getLayerHeight(i));
            layerDrawable2.setLayerInsetLeft(i, layerDrawable.getLayerInsetLeft(i));
            layerDrawable2.setLayerInsetRight(i, layerDrawable.getLayerInsetRight(i));
            layerDrawable2.setLayerInsetTop(i, layerDrawable.getLayerInsetTop(i));
            layerDrawable2.setLayerInsetBottom(i, layerDrawable.getLayerInsetBottom(i));
            layerDrawable2.setLayerInsetStart(i, layerDrawable.getLayerInsetStart(i));
            layerDrawable2.setLayerInsetEnd(i, layerDrawable.getLayerInsetEnd(i));
            i++;
        }
        return layerDrawable2;
    }
}
