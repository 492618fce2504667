/*
 * Chooses a power-of-two sample size from the source dimensions already stored in the options,
 * then decodes the stream with it. It expects options.outWidth and outHeight to be filled in, as
 * by an earlier bounds-only decode. The source is shrunk until it fits under the requested width i
 * and height i2, and until its pixel count is no more than 4194304.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.InputStream;

public final class BitmapDecoder {
    public static final Bitmap decodeSampledBitmap(InputStream inputStream, BitmapFactory.Options options, int i, int i2) {
        int i3 = 1;
        // If either requested dimension is zero, nothing is computed and the sample size stays 1,
        // which decodes at full resolution.
        if (i2 == 0 || i == 0) {
            BrazeLogger.logWithDefaults("Braze v43.1.1 .BrazeImageUtils", null, null, false, new DefaultLogAction((byte) 5), 14);
        } else {
            long i4 = options.outHeight;
            long i5 = options.outWidth;
            BrazeLogger.logWithDefaults("Braze v43.1.1 .BrazeImageUtils", null, null, false, new ActionRunner3(options, i, i2, (byte) 0), 14);
            IntCounter intCounter = new IntCounter();
            intCounter.element = 1;
            long j = i2;
            if (i4 > j || i5 > i) {
                long j2 = i4 / 2L;
                long j3 = i5 / 2L;
                while (true) {
                    int i6 = intCounter.element;
                    long j4 = i6;
                    // Example: for an 800x1000 source and a 200x100 target, the halves are 400 and
                    // 500. Sizes 1, 2 and 4 fail because 500/4 is 125, which is not below 100.
                    // Size 8 passes (62<100, 50<200, and 12500 pixels is under the cap), so it is
                    // returned.
                    if (j2 / j4 < j && j3 / j4 < i && (i5 * i4) / (i6 * i6) <= 4194304L) {
                        break;
                    }
                    intCounter.element = i6 * 2;
                }
            }
            BrazeLogger.logWithDefaults("Braze v43.1.1 .BrazeImageUtils", null, null, false, new SampleSizeLogger(intCounter, i5, i4), 14);
            i3 = intCounter.element;
        }
        options.inSampleSize = i3;
        // The flag is cleared so that decodeStream returns real pixels rather than only bounds.
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeStream(inputStream, null, options);
    }
}
