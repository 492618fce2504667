/*
 * A ListenerSet.Event that carries an event time and decoder counters. For each listener it is
 * invoked with, it passes both values plus the listener to one static DefaultAnalyticsCollector
 * method. The kind picks the method: 0 calls Y, 1 calls k, and any other value calls i.
 */
package unnamed;

import androidx.media3.common.util.ListenerSet;
import androidx.media3.exoplayer.DecoderCounters;
import androidx.media3.exoplayer.analytics.AnalyticsListener;
import androidx.media3.exoplayer.analytics.DefaultAnalyticsCollector;

public final class PlayerEventCall implements ListenerSet.Event {
    /**
     * Fixed at construction; only 0 and 1 are distinguished, and every other value takes the i
     * branch.
     */
    public final byte kind;
    public final AnalyticsListener.EventTime eventTime;
    public final DecoderCounters counters;

    public PlayerEventCall(AnalyticsListener.EventTime eventTime, DecoderCounters decoderCounters, byte b) {
        this.kind = b;
        this.eventTime = eventTime;
        this.counters = decoderCounters;
    }
    @Override
    public final void invoke(Object obj) {
        switch (this.kind) {
            case 0:
                DecoderCounters decoderCounters = this.counters;
                // The listener arrives as Object and is cast, so a listener that is not an
                // AnalyticsListener throws ClassCastException.
                DefaultAnalyticsCollector.Y(this.eventTime, decoderCounters, (androidx.media3.exoplayer.analytics.AnalyticsListener) obj);
                break;
            case 1:
                DecoderCounters decoderCounters2 = this.counters;
                DefaultAnalyticsCollector.k(this.eventTime, decoderCounters2, (androidx.media3.exoplayer.analytics.AnalyticsListener) obj);
                break;
            default:
                DecoderCounters decoderCounters3 = this.counters;
                DefaultAnalyticsCollector.i(this.eventTime, decoderCounters3, (androidx.media3.exoplayer.analytics.AnalyticsListener) obj);
                break;
        }
    }
}
