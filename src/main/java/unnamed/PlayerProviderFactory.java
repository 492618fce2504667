/*
 * Returns one of four media components on each get call, picked by the kind byte fixed at
 * construction. Kind 0 gives a value from AudioTrackAudioOutputProvider, 1 gives one from
 * CompositionPlayer, 2 gives a new DefaultLoadControl, and any other kind gives one from
 * MediaCodecInfo.
 */
package unnamed;

import androidx.media3.exoplayer.DefaultLoadControl;
import androidx.media3.exoplayer.audio.AudioTrackAudioOutputProvider;
import androidx.media3.exoplayer.mediacodec.MediaCodecInfo;
import androidx.media3.transformer.CompositionPlayer;

public final class PlayerProviderFactory implements ValueSupplier {
    public final byte kind;

    public PlayerProviderFactory(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object get() {
        switch (kind) {
            case 0:
                return AudioTrackAudioOutputProvider.a();
            case 1:
                return CompositionPlayer.s0();
            case 2:
                // This branch builds a fresh object on every call; the other branches return
                // whatever their static methods give.
                return new DefaultLoadControl();
            default:
                return MediaCodecInfo.a();
        }
    }
}
