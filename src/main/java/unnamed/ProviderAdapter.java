/*
 * A ProviderFactory whose get() makes one of two calls, chosen by kind: 0 calls
 * ProgressiveMediaSource.Factory.b with first and second, and any other value calls
 * SimpleBasePlayer.w with them. Both objects are stored untyped and cast only when get() runs, so
 * a mismatched pair fails then with a ClassCastException.
 */
package unnamed;

import androidx.media3.common.AudioAttributes;
import androidx.media3.common.SimpleBasePlayer;
import androidx.media3.common.util.Consumer;
import androidx.media3.exoplayer.source.ProgressiveMediaSource;

public final class ProviderAdapter implements ProviderFactory {
    public final byte kind;
    public final Object first;
    public final Object second;

    public ProviderAdapter(Object obj, Object obj2, byte b) {
        this.kind = b;
        this.first = obj;
        this.second = obj2;
    }

    @Override
    public final Object get() {
        switch (this.kind) {
            case 0:
                return ProgressiveMediaSource.Factory.b((ProviderFactory) this.first, (Consumer) this.second);
            default:
                return SimpleBasePlayer.w((SimpleBasePlayer.State) this.first, (AudioAttributes) this.second);
        }
    }
}
