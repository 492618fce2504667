/*
 * Wraps one of two static EventDispatcher calls, each taking the dispatcher and a set of decoder
 * counters, so the call can be handed around and run later as a Runnable. The kind byte, fixed at
 * construction, picks which of the two dispatcher methods runs.
 */
package unnamed;

import androidx.media3.exoplayer.DecoderCounters;
import androidx.media3.exoplayer.audio.AudioRendererEventListener;

public final class AudioCountersRunnable implements Runnable {
    public final AudioRendererEventListener.EventDispatcher dispatcher;
    public final DecoderCounters decoderCounters;
    public final byte kind;

    public AudioCountersRunnable(AudioRendererEventListener.EventDispatcher eventDispatcher, DecoderCounters decoderCounters, byte kind) {
        this.kind = kind;
        this.dispatcher = eventDispatcher;
        this.decoderCounters = decoderCounters;
    }

    @Override
    public final void run() {
        // Kind 0 selects c; every other byte value, not only 1, falls through to d.
        switch (kind) {
            case 0:
                AudioRendererEventListener.EventDispatcher.c(dispatcher, decoderCounters);
                break;
            default:
                AudioRendererEventListener.EventDispatcher.d(dispatcher, decoderCounters);
                break;
        }
    }
}
