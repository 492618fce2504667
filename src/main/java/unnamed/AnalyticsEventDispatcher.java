/*
 * Forwards one stored analytics event to each listener that a ListenerSet hands in. The event
 * carries an event time, a boolean and a caseId. caseId picks which of two static
 * DefaultAnalyticsCollector handlers receives them.
 */
package unnamed;

import androidx.media3.common.util.ListenerSet;
import androidx.media3.exoplayer.analytics.AnalyticsListener;
import androidx.media3.exoplayer.analytics.DefaultAnalyticsCollector;

public final class AnalyticsEventDispatcher implements ListenerSet.Event {
    public final byte caseId;
    public final AnalyticsListener.EventTime eventTime;
    public final boolean flag;

    public AnalyticsEventDispatcher(AnalyticsListener.EventTime eventTime, boolean z, byte b) {
        this.caseId = b;
        this.eventTime = eventTime;
        this.flag = z;
    }

    @Override
    public final void invoke(Object obj) {
        // caseId 0 calls F; every other byte value, including negatives, falls to the default
        // branch and calls t0.
        switch (this.caseId) {
            case 0:
                // The cast throws ClassCastException if the set passes anything that is not an
                // AnalyticsListener.
                AnalyticsListener eventTime = (AnalyticsListener) obj;
                AnalyticsListener.EventTime eventTime2 = this.eventTime;
                boolean z2 = this.flag;
                DefaultAnalyticsCollector.F(eventTime2, z2, eventTime);
                return;
            default:
                AnalyticsListener eventTime3 = (AnalyticsListener) obj;
                AnalyticsListener.EventTime eventTime4 = this.eventTime;
                boolean z3 = this.flag;
                DefaultAnalyticsCollector.t0(eventTime4, z3, eventTime3);
                return;
        }
    }
}
