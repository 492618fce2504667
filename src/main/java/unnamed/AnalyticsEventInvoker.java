/*
 * Adapts a stored event time and integer to the ListenerSet.Event callback. Each instance holds an
 * id chosen at construction. invoke casts the listener it receives to AnalyticsListener and
 * forwards eventTime, index and that listener to one of five static DefaultAnalyticsCollector
 * methods, picked by the id.
 */
package unnamed;

import androidx.media3.common.util.ListenerSet;
import androidx.media3.exoplayer.analytics.AnalyticsListener;
import androidx.media3.exoplayer.analytics.DefaultAnalyticsCollector;

public final class AnalyticsEventInvoker implements ListenerSet.Event {
    public final byte id;
    public final AnalyticsListener.EventTime eventTime;
    public final int index;

    public AnalyticsEventInvoker(AnalyticsListener.EventTime eventTime, int i, byte id) {
        this.id = id;
        this.eventTime = eventTime;
        this.index = i;
    }

    @Override
    public final void invoke(Object obj) {
        // Ids 0 to 3 pick fixed targets, and every other id falls to the default branch, including
        // negative bytes, so id 4 and id 9 reach the same method.
        switch (this.id) {
            case 0:
                DefaultAnalyticsCollector.J(this.eventTime, this.index, (AnalyticsListener) obj);
                break;
            case 1:
                DefaultAnalyticsCollector.h0(this.eventTime, this.index, (AnalyticsListener) obj);
                break;
            case 2:
                DefaultAnalyticsCollector.e(this.eventTime, this.index, (AnalyticsListener) obj);
                break;
            case 3:
                DefaultAnalyticsCollector.T(this.eventTime, this.index, (AnalyticsListener) obj);
                break;
            default:
                DefaultAnalyticsCollector.r0(this.eventTime, this.index, (AnalyticsListener) obj);
                break;
        }
    }
}
