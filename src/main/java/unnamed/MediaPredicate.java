/*
 * A Matcher whose kind byte picks one of four media3 static tests to run on the argument. Kind 0
 * tests a preload status, kind 1 tests a String through HttpDataSource, kind 2 tests an MP4
 * metadata entry, and any other kind tests an mdta metadata entry. The argument must match the
 * kind, or the cast throws.
 */
package unnamed;

import androidx.media3.common.Metadata;
import androidx.media3.container.MdtaMetadataEntry;
import androidx.media3.datasource.HttpDataSource;
import androidx.media3.exoplayer.source.preload.DefaultPreloadManager;
import androidx.media3.extractor.mp4.Mp4Extractor;

public final class MediaPredicate implements Matcher {
    public final byte kind;

    public MediaPredicate(byte kind) {
        this.kind = kind;
    }

    @Override
    public final boolean apply(Object obj) {
        boolean result;
        // Each case stores its test's result, and the single return below hands it back.
        switch (this.kind) {
            case 0:
                result = DefaultPreloadManager.l((DefaultPreloadManager.PreloadStatus) obj);
                break;
            case 1:
                String value = (String) obj;
                result = HttpDataSource.a(value);
                break;
            case 2:
                result = Mp4Extractor.a((Metadata.Entry) obj);
                break;
            default:
                result = Mp4Extractor.f((MdtaMetadataEntry) obj);
                break;
        }
        return result;
    }
}
