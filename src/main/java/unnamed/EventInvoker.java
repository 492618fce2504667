/*
 * Delivers one decoder-counter event to each listener that Media3's ListenerSet passes in. The
 * event time and counters are captured at construction. Mode 0 routes through
 * DefaultAnalyticsCollector.k and any other mode through DefaultAnalyticsCollector.i, each given
 * the captured values plus the listener.
 */
package unnamed;

import androidx.media3.common.util.ListenerSet;
import androidx.media3.exoplayer.DecoderCounters;
import androidx.media3.exoplayer.analytics.AnalyticsListener;
import androidx.media3.exoplayer.analytics.DefaultAnalyticsCollector;

public final class EventInvoker implements ListenerSet.Event {
    public final AnalyticsListener.EventTime eventTime;
    public final DecoderCounters counters;
    public final byte mode;

    public EventInvoker(AnalyticsListener.EventTime eventTime, DecoderCounters counters, byte mode) {
        this.mode = mode;
        this.eventTime = eventTime;
        this.counters = counters;
    }

    @Override
    public final void invoke(Object listener) {
        switch (this.mode) {
            case 0:
                // The cast expects every listener in the set to be an AnalyticsListener; any other
                // type throws ClassCastException.
                DefaultAnalyticsCollector.k(this.eventTime, this.counters, (AnalyticsListener) listener);
                break;
            default:
                DefaultAnalyticsCollector.i(this.eventTime, this.counters, (AnalyticsListener) listener);
                break;
        }
    }
}
