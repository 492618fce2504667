/*
 * Acts as one ExtractorsFactory for several container formats. Byte 0 gives the AMR extractors,
 * byte 1 gives ExtractorsFactory.a(), and any other byte gives FLV.
 */
package unnamed;

import androidx.media3.extractor.Extractor;
import androidx.media3.extractor.ExtractorsFactory;
import androidx.media3.extractor.amr.AmrExtractor;
import androidx.media3.extractor.flv.FlvExtractor;

// Returns the extractors of the factory selected by the constructor's byte.
public final class ExtractorFactoryImpl implements ExtractorsFactory {
    public final byte claimedFieldNumber;

    public ExtractorFactoryImpl(byte claimedFieldNumber) {
        this.claimedFieldNumber = claimedFieldNumber;
    }

    @Override
    public final Extractor[] createExtractors() {
        // Any byte other than 0 and 1, including negatives, falls through to FLV.
        switch (claimedFieldNumber){
            case 0:
                return AmrExtractor.a();
            case 1:
               return ExtractorsFactory.a();
            default:
                return FlvExtractor.a();
        }
    }
}
