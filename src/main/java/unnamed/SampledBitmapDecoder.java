/*
 * Decodes a stream into a Bitmap after choosing a power-of-two inSampleSize from bounds already in
 * the options. The options must carry outWidth and outHeight from an earlier bounds-only decode;
 * this method sets inSampleSize, clears inJustDecodeBounds, then decodes, logging its choices
 * through Analytics.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.InputStream;
import kotlin.jvm.internal.Ref.IntRef;

public final class SampledBitmapDecoder {
    public static final Bitmap decodeSampledBitmap(InputStream inputStream, BitmapFactory.Options workingOptions, int maxWidth, int maxHeight) {
        int sampleSize = 1;
        // A limit of zero on either side skips sampling and decodes at full size.
        if (maxHeight != 0 && maxWidth != 0) {
            long originalHeight = workingOptions.outHeight;
            long originalWidth = workingOptions.outWidth;

            Analytics.log("Braze v43.1.1 .BrazeImageUtils", null, null, false, new DecodeLogMessage(workingOptions, maxWidth, maxHeight), 14);

            IntRef inSampleSize = new IntRef();
            inSampleSize.element = 1;
            // For a 4000-wide, 3000-high image with both limits 1000, the halves are 2000 and
            // 1500; sample 2 leaves a half-width of exactly 1000, not below the limit, while 4
            // gives 500 and 375 and 750000 pixels, within the cap, so 4 is used. An image inside
            // both limits keeps 1 without the pixel check.
            if (originalHeight > maxHeight || originalWidth > maxWidth) {
                long halfHeight = originalHeight / 2;
                long halfWidth = originalWidth / 2;
                // Doubles the sample size until both halves fit and the pixel count is small enough
                while (true) {
                    long targetHeight = maxHeight;
                    int element = inSampleSize.element;
                    if (halfHeight / element < targetHeight && halfWidth / element < maxWidth
                            && originalWidth * originalHeight / (element * element) <= 4194304) {
                        break;
                    }
                    inSampleSize.element *= 2;
                }
            }

            Analytics.log("Braze v43.1.1 .BrazeImageUtils", null, null, false, new ImageScaleMessage(inSampleSize, originalWidth, originalHeight), 14);

            sampleSize = inSampleSize.element;
        } else {
            Analytics.log("Braze v43.1.1 .BrazeImageUtils", null, null, false, new BrazeMessageSupplier((byte) 11), 14);
        }
        workingOptions.inSampleSize = sampleSize;
        workingOptions.inJustDecodeBounds = false;
        Bitmap b = BitmapFactory.decodeStream(inputStream, null, workingOptions);
        return b;
    }
}
