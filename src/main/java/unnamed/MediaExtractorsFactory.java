/*
 * Supplies a Media3 extractor set for one container format picked by kind: 0 Matroska, 1 MP3, 2
 * MP4, 3 MPEG-PS, 4 MPEG-TS, and any other value WAV. Each branch returns the array from a static
 * helper on that extractor class.
 */
package unnamed;

import androidx.media3.extractor.Extractor;
import androidx.media3.extractor.ExtractorsFactory;
import androidx.media3.extractor.mkv.MatroskaExtractor;
import androidx.media3.extractor.mp3.Mp3Extractor;
import androidx.media3.extractor.mp4.Mp4Extractor;
import androidx.media3.extractor.ts.PsExtractor;
import androidx.media3.extractor.ts.TsExtractor;
import androidx.media3.extractor.wav.WavExtractor;

public final class MediaExtractorsFactory implements ExtractorsFactory {
    public final byte kind;

    public MediaExtractorsFactory(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Extractor[] createExtractors() {
        byte b = kind;
        Extractor[] ext;
        if (b != 0) {
            if (b == 1) {
                ext = Mp3Extractor.b();
            } else if (b == 2) {
                ext = Mp4Extractor.e();
            } else if (b == 3) {
                ext = PsExtractor.a();
            } else if (b != 4) {
                ext = WavExtractor.a();
            } else {
                ext = TsExtractor.a();
            }
        } else {
            ext = MatroskaExtractor.b();
        }
        return ext;
    }
}
