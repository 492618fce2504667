/*
 * Deferred listener-set event that replays one analytics callback, for a fixed EventTime, to each
 * AnalyticsListener it is invoked with. The byte chosen at construction selects one of three
 * static DefaultAnalyticsCollector helpers, and every value other than 0 and 1 goes to the third.
 */
package unnamed;

import androidx.media3.common.util.ListenerSet;
import androidx.media3.exoplayer.analytics.AnalyticsListener;
import androidx.media3.exoplayer.analytics.DefaultAnalyticsCollector;

public final class AnalyticsEventDispatch implements ListenerSet.Event {
    public final AnalyticsListener.EventTime eventTime;
    public final byte eventType;

    public AnalyticsEventDispatch(
            AnalyticsListener.EventTime eventTime,
            byte eventTypeOrdinal
    ) {
        this.eventType = eventTypeOrdinal;
        this.eventTime = eventTime;
    }

    @Override
    public void invoke(Object listener) {
        var eventType = this.eventType;
        var eventTime = this.eventTime;

        // The listener set passes an untyped listener, so anything other than an AnalyticsListener
        // fails this cast.
        var analyticsListener = (AnalyticsListener) listener;

        switch (eventType) {
            case 0:
                DefaultAnalyticsCollector.f0(eventTime, analyticsListener);
                break;
            case 1:
                DefaultAnalyticsCollector.s0(eventTime, analyticsListener);
                break;
            default:
                DefaultAnalyticsCollector.W(eventTime, analyticsListener);
                break;
        }
    }
}
