/*
 * Decodes an image source into a bitmap resource using Android's ImageDecoder. decode converts the
 * incoming object to an ImageDecoder source and passes it to decodeSource. decodeSource decodes
 * the bitmap, may log its size, and wraps it together with the shared pool.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.ImageDecoder;
import android.util.Log;

import java.io.IOException;

public final class BitmapDecoder2 implements ResourceDecoder {
    private static final String TAG = "BitmapImageDecoder";
    public final NoOpBitmapPool bitmapPool = new NoOpBitmapPool();

    /**
     * The converted source is discarded; if the conversion returns without throwing, the answer is
     * true whatever the options.
     */
    public final boolean handles(Object source, Options options) throws IOException {
        ImageDecoder.Source castSource = SwitchDispatcher.asImageSource(source);
        return true;
    }

    public final Resource decode(Object source, int width, int height, Options options) throws IOException {
        ImageDecoder.Source castSource = SwitchDispatcher.asImageSource(source);
        return this.decodeSource(castSource, width, height, options);
    }

    public final BitmapResource decodeSource(ImageDecoder.Source source, int width, int height, Options options) throws IOException {
        Bitmap decodedBitmap = ImageDecoder.decodeBitmap(source, new DefaultOnHeaderDecodedListener(width, height, options));
        // Logs the decoded size next to the requested one only when verbose logging is on for the
        // tag, e.g. "Decoded [100x50] for [200x100]".
        if (Log.isLoggable(TAG, Log.VERBOSE)) {
            Log.v(TAG, "Decoded [" + decodedBitmap.getWidth() + "x" + decodedBitmap.getHeight() + "] for [" + width + "x" + height + "]");
        }
        return new BitmapResource(bitmapPool, decodedBitmap);
    }
}
