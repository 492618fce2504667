/*
 * Converts one object per call, with the kind byte fixed at construction choosing the conversion.
 * Some cases rebuild media3 objects from a Bundle, and others serialize media3 objects into a
 * Bundle. The argument is cast to the type the chosen case expects, so an argument of the wrong
 * type throws ClassCastException.
 */
package unnamed;

import android.os.Bundle;
import android.util.Pair;

import androidx.media3.common.Label;
import androidx.media3.common.StreamKey;
import androidx.media3.common.TrackGroup;
import androidx.media3.common.Tracks;
import androidx.media3.common.audio.DefaultGainProvider;
import androidx.media3.common.text.Cue;
import androidx.media3.exoplayer.source.TrackGroupArray;
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector;

import java.util.List;

public final class BundleConverter implements Transformer4 {
    public final byte kind;

    public BundleConverter(byte i) {
        this.kind = i;
    }

    @Override
    public final Object apply(Object obj) {
        switch (this.kind) {
            case 0:
                return Cue.fromBundle((Bundle) obj);
            case 1:
                return DefaultGainProvider.Builder.b((Pair) obj);
            case 2:
                return ((TrackGroupArray) obj).toBundle();
            case 3:
                return DefaultTrackSelector.SelectionOverride.fromBundle((Bundle) obj);
            case 4:
                return ((Label) obj).toBundle();
            case 5:
                // Checks whether the list holds the Throwable class object itself, not whether it
                // holds any Throwable instance.
                return Boolean.valueOf(((List) obj).contains(Throwable.class));
            case 6:
                return StreamKey.fromBundle((Bundle) obj);
            case 7:
                return ((TrackGroup) obj).toBundle();
            // Every kind outside 0 to 7, including negative bytes, ends up here.
            default:
                return Tracks.Group.fromBundle((Bundle) obj);
        }
    }
}
