/*
 * Returns the extractor array from one extractor class's static factory method, chosen by kind.
 * Kind 0 uses Ac4Extractor, 1 AdtsExtractor, 2 FragmentedMp4Extractor and 3 Mp3Extractor, and any
 * other value uses PsExtractor.
 */
package unnamed;

import androidx.media3.extractor.Extractor;
import androidx.media3.extractor.ExtractorsFactory;
import androidx.media3.extractor.mp3.Mp3Extractor;
import androidx.media3.extractor.mp4.FragmentedMp4Extractor;
import androidx.media3.extractor.ts.Ac4Extractor;
import androidx.media3.extractor.ts.AdtsExtractor;
import androidx.media3.extractor.ts.PsExtractor;

public final class TypeExtractorsFactory implements ExtractorsFactory {

    public final byte kind;

    public TypeExtractorsFactory(byte n) {
        this.kind = n;
    }

    @Override
    public Extractor[] createExtractors() {
        byte kind = this.kind;
        // Any other kind, including a negative one, fails every test and reaches the PsExtractor
        // branch; kind 7 is one example.
        if (kind != 0) {
            if (kind != 1) {
                if (kind != 2) {
                    if (kind != 3) {
                        return PsExtractor.a();
                    } else {
                        return Mp3Extractor.b();
                    }
                } else {
                    return FragmentedMp4Extractor.b();
                }
            } else {
                return AdtsExtractor.a();
            }
        } else {
            return Ac4Extractor.a();
        }
    }
}
