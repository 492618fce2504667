/*
 * Decodes animated WebP images, and animated AVIF on Android S and later, into
 * AnimatedImageDrawable resources using the platform ImageDecoder. The outer object holds the
 * header parsers and the pool that the two nested decoders share: one takes a ByteBuffer and the
 * other an InputStream. Each decoder first checks the image type in handles(), then passes an
 * ImageDecoder.Source to the static decode method. That method wraps the drawable in
 * AnimatedDrawableResource, which estimates the resource size and stops playback on recycle.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.ImageDecoder;
import android.graphics.drawable.AnimatedImageDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;

import com.bumptech.glide.load.ImageHeaderParser;
import com.bumptech.glide.load.ImageHeaderParserUtils;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.ArrayList;

public final class AnimatedImageDecoder {

    /**
     * Used only when detecting the type from a stream; the ByteBuffer path detects the type
     * without it.
     */
    public final ObjectStore arrayPool;
    public final ArrayList<ImageHeaderParser> decoders;

    public AnimatedImageDecoder(ArrayList<ImageHeaderParser> parsers, ObjectStore arrayPool) {
        this.decoders = parsers;
        this.arrayPool = arrayPool;
    }

    public static final class ByteBufferAnimatedDecoder implements ResourceDecoder {
        public final AnimatedImageDecoder decoder;

        public ByteBufferAnimatedDecoder(AnimatedImageDecoder decoder) {
            this.decoder = decoder;
        }

        @Override
        public final boolean handles(Object o, Options options) throws IOException {
            ByteBuffer byteBuffer = (ByteBuffer) o;
            ImageHeaderParser.ImageType imageTypeFromBuffer = ImageHeaderParserUtils.getType(this.decoder.decoders, byteBuffer);
            // Animated AVIF counts only on API 31 (S) or higher; static WebP and every other
            // detected type give false.
            if (imageTypeFromBuffer == ImageHeaderParser.ImageType.ANIMATED_WEBP || Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && imageTypeFromBuffer == ImageHeaderParser.ImageType.ANIMATED_AVIF) {
                return true;
            }
            return false;
        }

        @Override
        public final Resource decode(Object o, int i, int i2, Options options) throws IOException {
            return AnimatedImageDecoder.decode(ImageDecoder.createSource((ByteBuffer) o), i, i2, options);
        }
    }

    public static final class StreamAnimatedDecoder implements ResourceDecoder {
        public final AnimatedImageDecoder decoder;

        public StreamAnimatedDecoder(AnimatedImageDecoder decoder) {
            this.decoder = decoder;
        }

        @Override
        public final boolean handles(Object o, Options options) throws IOException {
            InputStream stream = (InputStream) o;
            // Same acceptance rule as the ByteBuffer variant, but stream detection also receives
            // the array pool.
            ImageHeaderParser.ImageType imageType = ImageHeaderParserUtils.b(this.decoder.decoders, stream, this.decoder.arrayPool);
            if (imageType == ImageHeaderParser.ImageType.ANIMATED_WEBP || Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && imageType == ImageHeaderParser.ImageType.ANIMATED_AVIF) {
                return true;
            }
            return false;
        }

        @Override
        public final Resource decode(Object o, int i, int i2, Options options) throws IOException {
            // The whole stream is copied into a ByteBuffer first, because
            // ImageDecoder.createSource takes a ByteBuffer here and not a stream.
            return AnimatedImageDecoder.decode(ImageDecoder.createSource(ByteStreams.toByteBuffer((InputStream) o, false)), i, i2, options);
        }
    }

    public static final class AnimatedDrawableResource implements Resource {
        public final AnimatedImageDrawable drawable;

        public AnimatedDrawableResource(AnimatedImageDrawable drawable) {
            this.drawable = drawable;
        }

        @Override
        public final Class<Drawable> getResourceClass() {
            return Drawable.class;
        }

        @Override
        public final Object get() {
            return this.drawable;
        }

        @Override
        public final int getSize() {
            // The estimate is width times height times the ARGB_8888 bytes-per-pixel count,
            // doubled; with 4 bytes per pixel, a 100x50 drawable gives 100*50*4*2 = 40000.
            return ((this.drawable.getIntrinsicWidth()) * (this.drawable.getIntrinsicHeight())) * (BitmapSizes.getBytesPerPixel(Bitmap.Config.ARGB_8888)) * 2;
        }

        @Override
        public final void recycle() {
            // Recycling stops the animation and removes its callbacks; the drawable object stays
            // referenced by this resource.
            this.drawable.stop();
            this.drawable.clearAnimationCallbacks();
        }
    }

    /**
     * The requested width and height go with the options into DecodeOptions, which acts as
     * ImageDecoder's header listener for this decode.
     */
    public static AnimatedDrawableResource decode(ImageDecoder.Source source, int i, int height, Options options) throws IOException {
        Drawable decodeDrawable = ImageDecoder.decodeDrawable(source, new DecodeOptions(i, height, options));
        if (decodeDrawable instanceof AnimatedImageDrawable) {
            return new AnimatedDrawableResource((AnimatedImageDrawable) decodeDrawable);
        }
        // A drawable that decodes but is not animated is reported through DecodeErrors, and null
        // is returned instead of throwing.
        DecodeErrors.reportUnexpected(decodeDrawable, "Received unexpected drawable type for animated image, failing: ");
        return null;
    }
}
