/*
 * Blurs a bitmap for Glide by drawing it into a smaller pooled bitmap, then running three
 * horizontal and vertical box-blur passes over its pixel array. transform shrinks and blurs the
 * image, and boxBlur does each one-axis pass. radius and sampling set the result and also feed the
 * cache key, equals, hashCode and toString, so two instances with the same pair are treated as
 * interchangeable.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import java.security.MessageDigest;

public final class BlurTransformation extends BaseBitmapTransform {
    public final byte radius;
    public final byte sampling;

    /**
     * Both arguments are narrowed to byte, so values above 127 wrap (200 becomes -56). A sampling
     * of 0 makes transform divide by zero.
     */
    public BlurTransformation(int radius, int sampling) {
        super((byte) 0);
        this.radius = (byte) radius;
        this.sampling = (byte) sampling;
    }

    /**
     * Draws the bitmap scaled down by sampling, then blurs that copy with radius; the result stays
     * at the smaller size and the view scales it back up.
     */
    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        // Integer division sets the output size: a 1000x600 source with sampling 4 gives a 250x150
        // bitmap.
        Bitmap bitmap = pool.get(toTransform.getWidth() / this.sampling, toTransform.getHeight() / this.sampling, Bitmap.Config.ARGB_8888);
        bitmap.setDensity(toTransform.getDensity());
        Canvas canvas = new Canvas(bitmap);
        // Scaling the canvas by 1/sampling lets the full-size source, drawn at the origin, fill
        // the smaller bitmap exactly. FILTER_BITMAP_FLAG smooths the downscale.
        canvas.scale(1.0f / this.sampling, 1.0f / this.sampling);
        canvas.drawBitmap(toTransform, 0.0f, 0.0f, new Paint(Paint.FILTER_BITMAP_FLAG));
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        // Three box passes on each axis come close to a Gaussian blur of the same radius.
        int[] scratch = new int[pixels.length];
        for (int pass = 0; pass < 3; pass++) {
            // Horizontal pass: each row is a line, neighbours are 1 apart and rows start width
            // apart. The result goes into scratch.
            boxBlur(pixels, scratch, width, height, 1, width, this.radius);
            // Vertical pass with the roles swapped: each column is a line of height pixels,
            // neighbours are width apart and columns start 1 apart. The result goes back into
            // pixels, so the next pass and setPixels read the updated data.
            boxBlur(scratch, pixels, height, width, width, 1, this.radius);
        }
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
        return bitmap;
    }

    /**
     * Averages each pixel with radius neighbours on either side along one axis, channel by
     * channel; step is the distance between neighbours and lineStep between lines. Edge pixels
     * repeat past the border.
     */
    private static void boxBlur(int[] src, int[] dst, int length, int lines, int step, int lineStep, int radius) {
        // The window holds 2*radius+1 pixels. With radius 0 it holds one pixel, so the pass copies
        // src to dst unchanged.
        int window = radius * 2 + 1;
        for (int line = 0; line < lines; line++) {
            int base = line * lineStep;
            int a = 0, r = 0, g = 0, b = 0;
            // Seeds the running sums with clamped indices. With radius 2, indices -2..2 map to
            // 0,0,0,1,2, so the first pixel counts three times.
            for (int i = -radius; i <= radius; i++) {
                int p = src[base + Math.min(Math.max(i, 0), length - 1) * step];
                // >>> keeps alpha unsigned, and each channel is summed separately so sums never
                // carry into one another.
                a += p >>> 24; r += (p >> 16) & 0xFF; g += (p >> 8) & 0xFF; b += p & 0xFF;
            }
            for (int i = 0; i < length; i++) {
                // Integer division truncates each channel average, so every channel stays within
                // 0..255 before it is shifted back into place.
                dst[base + i * step] = ((a / window) << 24) | ((r / window) << 16) | ((g / window) << 8) | (b / window);
                // Slides the window one step: the pixel at i-radius leaves and the pixel at
                // i+radius+1 enters. Both indices are clamped, so past the last pixel the edge
                // pixel keeps being added.
                int out = src[base + Math.max(i - radius, 0) * step];
                int in = src[base + Math.min(i + radius + 1, length - 1) * step];
                a += (in >>> 24) - (out >>> 24);
                r += ((in >> 16) & 0xFF) - ((out >> 16) & 0xFF);
                g += ((in >> 8) & 0xFF) - ((out >> 8) & 0xFF);
                b += (in & 0xFF) - (out & 0xFF);
            }
        }
    }

    @Override
    public final void updateDiskCacheKey(MessageDigest messageDigest) {
        // radius and sampling are part of the key, so each setting has its own disk-cache entry.
        messageDigest.update(("jp.wasabeef.glide.transformations.BlurTransformation.1" + this.radius + "," + this.sampling).getBytes(Key.CHARSET));
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof BlurTransformation) {
            BlurTransformation that = (BlurTransformation) obj;
            // Compares exactly the two fields that hashCode mixes, so equal instances always hash
            // alike.
            return that.radius == this.radius && that.sampling == this.sampling;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return (this.radius * 1000) + 737513610 + (this.sampling * 10);
    }

    @Override
    public final String toString() {
        // Produces text such as BlurTransformation(radius=25, sampling=1).
        StringBuilder builder = new StringBuilder("BlurTransformation(radius=").append(this.radius).append(", sampling=");
        return builder.append(this.sampling).append(")").toString();
    }
}
