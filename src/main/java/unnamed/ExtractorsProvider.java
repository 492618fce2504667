/*
 * Supplies a media3 ExtractorsFactory whose selector byte, fixed at construction, decides which
 * container's extractors createExtractors returns. The subtitle parser factory given at
 * construction is passed along to whichever choice is made.
 */
package unnamed;

import androidx.media3.extractor.Extractor;
import androidx.media3.extractor.ExtractorsFactory;
import androidx.media3.extractor.mkv.MatroskaExtractor;
import androidx.media3.extractor.mp4.FragmentedMp4Extractor;
import androidx.media3.extractor.mp4.Mp4Extractor;
import androidx.media3.extractor.text.SubtitleParser;
import androidx.media3.extractor.ts.TsExtractor;

public final class ExtractorsProvider implements ExtractorsFactory {
    public final byte selector;
    public final SubtitleParser.Factory subtitleFactory;

    public ExtractorsProvider(SubtitleParser.Factory subtitleFactory, byte selector) {
        this.selector = selector;
        this.subtitleFactory = subtitleFactory;
    }

    @Override
    public final Extractor[] createExtractors() {
        byte b = this.selector;
        SubtitleParser.Factory subtitleFactory = this.subtitleFactory;
        // Selector 0 picks FragmentedMp4Extractor, 1 MatroskaExtractor and 2 Mp4Extractor. Any
        // other value, negative ones included, falls to TsExtractor, so no selector value throws.
        switch (b) {
            case 0:
                return FragmentedMp4Extractor.a(subtitleFactory);
            case 1:
                return MatroskaExtractor.a(subtitleFactory);
            case 2:
                return Mp4Extractor.d(subtitleFactory);
            default:
                return TsExtractor.b(subtitleFactory);
        }
    }
}
