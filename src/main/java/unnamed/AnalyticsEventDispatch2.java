/*
 * Wraps an event time and a kind byte as a ListenerSet.Event, so that each listener the set
 * invokes gets a call to one of two static DefaultAnalyticsCollector methods with that event time.
 */
package unnamed;

import androidx.media3.common.util.ListenerSet;
import androidx.media3.exoplayer.analytics.AnalyticsListener;
import androidx.media3.exoplayer.analytics.DefaultAnalyticsCollector;

public final class AnalyticsEventDispatch2 implements ListenerSet.Event {
    public final byte kind;
    public final AnalyticsListener.EventTime eventTime;

    public AnalyticsEventDispatch2(AnalyticsListener.EventTime eventTime, byte b) {
        this.kind = b;
        this.eventTime = eventTime;
    }

    @Override
    public final void invoke(Object obj) {
        byte b = this.kind;
        AnalyticsListener.EventTime eventTime = this.eventTime;
        AnalyticsListener analyticsListener = (AnalyticsListener) obj;
        // Kind 0 selects s0; every other value, not only 1, falls through to W.
        switch (b) {
            case 0:
                DefaultAnalyticsCollector.s0(eventTime, analyticsListener);
                break;
            default:
                DefaultAnalyticsCollector.W(eventTime, analyticsListener);
                break;
        }
    }
}
