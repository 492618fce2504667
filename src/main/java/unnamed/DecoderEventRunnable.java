/*
 * A deferred task that reports a decoder's initialization to either an audio or a video renderer
 * event dispatcher, chosen by a type byte. The dispatcher is held as Object and cast only when
 * run() executes. Its class must therefore match the type: 0 needs an audio dispatcher and any
 * other value a video one.
 */
package unnamed;

import androidx.media3.exoplayer.audio.AudioRendererEventListener;
import androidx.media3.exoplayer.video.VideoRendererEventListener;

public final class DecoderEventRunnable implements Runnable {
    // 0: audio dispatcher, otherwise video dispatcher
    public final byte elementType;
    public final String decoderName;
    public final long initDurationMs;
    public final long initTimestampMs;
    public final Object queueRef;

    /**
     * The timestamp comes before the duration here, the same order run() forwards them in.
     */
    public DecoderEventRunnable(Object dispatcher, String decoderName, long initTimestampMs, long initDurationMs, byte type) {
        this.elementType = type;
        this.queueRef = dispatcher;
        this.decoderName = decoderName;
        this.initTimestampMs = initTimestampMs;
        this.initDurationMs = initDurationMs;
    }

    @Override
    public final void run() {
        byte type = this.elementType;
        Object dispatcher = this.queueRef;
        switch (type) {
            case 0:
                AudioRendererEventListener.EventDispatcher.m((AudioRendererEventListener.EventDispatcher) dispatcher, this.decoderName, this.initTimestampMs, this.initDurationMs);
                return;
            default:
                // Every nonzero type lands here; a dispatcher of the wrong class throws
                // ClassCastException at run time.
                VideoRendererEventListener.EventDispatcher.a((VideoRendererEventListener.EventDispatcher) dispatcher, this.decoderName, this.initTimestampMs, this.initDurationMs);
                return;
        }
    }
}
