/*
 * Wraps an event time, a long value and a mode byte as a ListenerSet event, so the same data can
 * later be delivered to each registered AnalyticsListener through invoke.
 */
package unnamed;

import androidx.media3.common.util.ListenerSet;
import androidx.media3.exoplayer.analytics.AnalyticsListener;
import androidx.media3.exoplayer.analytics.DefaultAnalyticsCollector;

public final class AnalyticsEvent3 implements ListenerSet.Event {
    public final AnalyticsListener.EventTime eventTime;
    public final long value;
    public final byte mode;

    public AnalyticsEvent3(AnalyticsListener.EventTime eventTime, long value, byte mode) {
        this.mode = mode;
        this.eventTime = eventTime;
        this.value = value;
    }

    @Override // androidx.media3.common.util.ListenerSet.Event
    public final void invoke(Object obj) {
        long value = this.value;
        AnalyticsListener.EventTime eventTime = this.eventTime;
        // Mode 0 routes to DefaultAnalyticsCollector.k0 and every other mode value routes to
        // DefaultAnalyticsCollector.h; both receive the stored eventTime, the stored value and the
        // listener cast from obj.
        switch (this.mode) {
            case 0:
                DefaultAnalyticsCollector.k0(eventTime, value, (AnalyticsListener) obj);
                return;
            default:
                DefaultAnalyticsCollector.h(eventTime, value, (AnalyticsListener) obj);
                return;
        }
    }
}
