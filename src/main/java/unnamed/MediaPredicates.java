/*
 * A single PredicateLike whose kind byte, fixed at construction, selects which media3 static test
 * apply forwards to.
 */
package unnamed;

import androidx.media3.common.Metadata;
import androidx.media3.container.MdtaMetadataEntry;
import androidx.media3.exoplayer.source.preload.DefaultPreloadManager;
import androidx.media3.extractor.mp4.Mp4Extractor;
import androidx.media3.transformer.EditedMediaItem;
import androidx.media3.transformer.Transformer;

public final class MediaPredicates implements PredicateLike {

    public final byte kind;

    public MediaPredicates(byte b) {
        this.kind = b;
    }

    @Override
    public final boolean apply(Object obj) {
        // Kinds 0, 1 and 2 cast the argument to their matching media3 type. Every other kind
        // value, not just 3, goes to Transformer.d. An argument of the wrong type throws
        // ClassCastException.
        switch (this.kind) {
            case 0:
                return DefaultPreloadManager.l((DefaultPreloadManager.PreloadStatus) obj);
            case 1:
                return Mp4Extractor.a((Metadata.Entry) obj);
            case 2:
                return Mp4Extractor.b((MdtaMetadataEntry) obj);
            default:
                return Transformer.d((EditedMediaItem) obj);
        }
    }
}
