/*
 * A Provider2 whose get() uses its type byte to pick one static call on the two stored objects.
 * Types 0 to 3 pass a SimpleBasePlayer.State together with a size, metadata, surface view or track
 * parameters to a SimpleBasePlayer helper. Any other type hands a provider and a consumer to
 * SingleSampleMediaSource.Factory.a.
 */
package unnamed;

import android.view.SurfaceView;

import androidx.media3.common.MediaMetadata;
import androidx.media3.common.SimpleBasePlayer;
import androidx.media3.common.TrackSelectionParameters;
import androidx.media3.common.util.Consumer;
import androidx.media3.common.util.Size;
import androidx.media3.exoplayer.source.SingleSampleMediaSource;

public final class PlayerStateProvider implements Provider2 {
    public final Object first;
    public final Object second;
    public final byte type;

    public PlayerStateProvider(Object obj, Object obj2, byte type) {
        this.type = type;
        this.first = obj;
        this.second = obj2;
    }

    @Override
    public final Object get() {
        // Nothing is cached, so every get call repeats the delegated call, and a type paired with
        // the wrong objects fails its cast.
        switch (this.type) {
            case 0:
                return SimpleBasePlayer.i((SimpleBasePlayer.State) this.first, (Size) this.second);
            case 1:
                return SimpleBasePlayer.q((SimpleBasePlayer.State) this.first, (MediaMetadata) this.second);
            case 2:
                return SimpleBasePlayer.b((SimpleBasePlayer.State) this.first, (SurfaceView) this.second);
            case 3:
                return SimpleBasePlayer.M((SimpleBasePlayer.State) this.first, (TrackSelectionParameters) this.second);
            default:
                return SingleSampleMediaSource.Factory.a((Provider2) this.first, (Consumer) this.second);
        }
    }
}
