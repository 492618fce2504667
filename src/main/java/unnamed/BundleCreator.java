/*
 * A function object whose behaviour is picked by the byte given at construction. Kinds 0 to 7 each
 * run one conversion, and any other value rebuilds a Tracks.Group from a Bundle. Every kind except
 * 5 passes its argument to a method of a media3 class. Kind 5 formats a string as a parameter
 * value, quoting it when needed. The argument is cast to the type the chosen kind expects, so a
 * mismatched argument fails with ClassCastException.
 */
package unnamed;

import android.os.Bundle;

import androidx.media3.common.Format;
import androidx.media3.common.Label;
import androidx.media3.common.MediaItem;
import androidx.media3.common.TrackGroup;
import androidx.media3.common.TrackSelectionOverride;
import androidx.media3.common.Tracks;
import androidx.media3.common.text.Cue;
import androidx.media3.common.text.CueGroup;
import androidx.media3.exoplayer.source.BundledExtractorsAdapter;
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector;
import androidx.media3.extractor.Extractor;

public final class BundleCreator implements BackgroundState {
    /**
     * Chooses the branch taken in apply; it is fixed for the life of the object.
     */
    public final byte kind;

    public BundleCreator(byte b) {
        this.kind = b;
    }

    @Override // unnamed.BackgroundState
    public final Object apply(Object obj) {
        switch (this.kind) {
            case 0:
                return BundledExtractorsAdapter.a((Extractor) obj);
            case 1:
                return CueGroup.a((Cue) obj);
            case 2:
                return ((DefaultTrackSelector.SelectionOverride) obj).toBundle();
            case 3:
                return Format.a((Label) obj);
            case 4:
                return MediaItem.SubtitleConfiguration.fromBundle((Bundle) obj);
            case 5:
                // Quote and escape the value unless it is a non-empty run of token characters.
                String str = (String) obj;
                CharClasses.Matcher matcher = MediaTypeSyntax.tokenMatcher;
                matcher.getClass();
                // The scan runs from the last character back to the first and stops at the first
                // character the token matcher rejects, which leaves z false.
                int length = str.length() - 1;
                boolean z = true;
                while (true) {
                    if (length < 0) {
                        z = true;
                        break;
                    } else if (!matcher.matches(str.charAt(length))) {
                        z = false;
                        break;
                    } else {
                        length--;
                    }
                }
                // An empty string passes the scan with z true but is still quoted, so it comes
                // back as two double-quote characters.
                if (z && !str.isEmpty()) {
                    return str;
                }
                // The extra 16 of capacity covers the two quotes and a few escapes before the
                // builder has to grow.
                StringBuilder sb = new StringBuilder(str.length() + 16);
                sb.append('\"');
                for (int i = 0; i < str.length(); i++) {
                    char charAt = str.charAt(i);
                    // Only carriage return, backslash and double quote get a backslash in front;
                    // line feed and everything else are copied as is. Example: once quoting is
                    // chosen, a\b becomes "a\\b".
                    if (charAt == '\r' || charAt == '\\' || charAt == '\"') {
                        sb.append('\\');
                    }
                    sb.append(charAt);
                }
                sb.append('\"');
                return sb.toString();
            case 6:
                return TrackGroup.fromBundle((Bundle) obj);
            case 7:
                return TrackSelectionOverride.fromBundle((Bundle) obj);
            // Every kind outside 0 to 7 lands here, not only 8.
            default:
                return Tracks.Group.fromBundle((Bundle) obj);
        }
    }
}
