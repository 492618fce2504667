/*
 * Filters directory entries in one of two ways picked by the kind byte: by envelope file name, or
 * by scanning frame images. In the second mode, each name ending in .jpg, in any case, whose base
 * name is a number is handed to the target with its file and that number as timestamp. That mode
 * always returns false, so the listing itself yields nothing and only the calls matter.
 */
package unnamed;

import java.io.File;
import java.io.FilenameFilter;

public final class JpegTimestampFilter implements FilenameFilter {
    public final byte kind;
    public final Object target;

    public JpegTimestampFilter(Object obj, byte b) {
        this.kind = b;
        this.target = obj;
    }

    @Override
    public final boolean accept(File file, String str) {
        switch (this.kind) {
            case 0:
                return ((EnvelopeStore) this.target).isEnvelopeFile(str);
            default:
                io.sentry.android.replay.i replay = (io.sentry.android.replay.i) this.target;
                if (StringExtensionsKt.endsWithIgnoreCase(str, ".jpg", false)) {
                    File videoFile = new File(file, str);
                    String name = videoFile.getName();
                    // Strips the extension when a dot is found: 1200.jpg gives 1200, while a
                    // non-numeric base such as frame.jpg parses to null and is skipped.
                    int dotIndex = StringUtils.indexOf(6, name, ".");
                    // The file name without extension is the frame timestamp
                    Long timestamp = StringConversions.toLongOrNull(dotIndex != -1 ? name.substring(0, dotIndex) : name);
                    if (timestamp != null) {
                        replay.b(videoFile, null, timestamp);
                    }
                }
                // Returning false here means matching images are never included in the listing
                // result.
                return false;
        }
    }
}
