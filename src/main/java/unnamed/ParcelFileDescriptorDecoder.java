/*
 * Resource decoder that hands a file-descriptor image reader to a Downsampler to turn a
 * ParcelFileDescriptor into a resource. handles declines descriptors larger than 512 MiB on HUAWEI
 * or HONOR devices, and declines every descriptor under Robolectric.
 */
package unnamed;

import android.os.Build;
import android.os.ParcelFileDescriptor;

import java.io.IOException;

public final class ParcelFileDescriptorDecoder implements ResourceDecoder {
    public final Downsampler downsampler;

    public ParcelFileDescriptorDecoder(Downsampler downsampler) {
        this.downsampler = downsampler;
    }

    @Override
    public final boolean handles(Object obj, Options options) throws IOException {
        ParcelFileDescriptor parcelFileDescriptor = (ParcelFileDescriptor) obj;
        if ("HUAWEI".equalsIgnoreCase(Build.MANUFACTURER) || "HONOR".equalsIgnoreCase(Build.MANUFACTURER)) {
            // 536870912 bytes is 512 MiB. A 600 MiB descriptor on a HONOR device returns false,
            // while on other manufacturers it goes on to the Robolectric check.
            if (parcelFileDescriptor.getStatSize() > 536870912L) {
                return false;
            }
        }
        return !"robolectric".equals(Build.FINGERPRINT);
    }

    @Override
    public final Resource decode(Object obj, int i, int i2, Options options) throws IOException {
        ParcelFileDescriptor parcelFileDescriptor = (ParcelFileDescriptor) obj;
        Downsampler downsampler = this.downsampler;
        // The reader shares the downsampler's parsers and array pool. The requested width, height
        // and options are passed through unchanged.
        return downsampler.decode(new ImageReader.ParcelFileDescriptorImageReader(parcelFileDescriptor, downsampler.parsers, downsampler.arrayPool), i, i2, options, Downsampler.DEFAULT_OPTIONS);
    }
}
