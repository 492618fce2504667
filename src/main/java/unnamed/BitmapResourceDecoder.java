/*
 * Wraps an already-decoded Bitmap as a DecodedResource, so a bitmap moves through the decoder
 * interface without any decoding. The width, height and options arguments are ignored.
 */
package unnamed;

import android.graphics.Bitmap;

import java.io.IOException;

public final class BitmapResourceDecoder implements Decoder {

    public static final class BitmapResource implements DecodedResource {
        public final Bitmap bitmap;

        @Override
        public final Class<Bitmap> getResourceClass() {
            return Bitmap.class;
        }

        @Override
        public final void recycle() {
        }

        public BitmapResource(Bitmap bitmap2) {
            this.bitmap = bitmap2;
        }

        @Override
        public final Object get() {
            return this.bitmap;
        }

        @Override
        public final int getSize() {
            // The size reported for caching comes from BitmapUtil.sizeOf on the wrapped bitmap.
            return BitmapUtil.sizeOf(this.bitmap);
        }
    }

    @Override
    public final boolean handles(Object obj, DecodeOptions options) throws IOException {
        // Every Bitmap is accepted. The cast throws ClassCastException for any other object before
        // true is returned.
        Bitmap bitmap = (Bitmap) obj;
        return true;
    }

    @Override
    public final DecodedResource decode(Object obj, int i, int i2, DecodeOptions options) throws IOException {
        Bitmap bitmap = (Bitmap) obj;
        return new BitmapResource(bitmap);
    }
}
