/*
 * Wraps one of two media analytics callbacks as a deferred event that a listener set can replay on
 * each registered AnalyticsListener. The constructor used sets caseIndex, and invoke later casts
 * the generic first and second slots back to the types that constructor stored, so the two
 * constructors must stay in step with the two switch branches.
 */
package unnamed;

import androidx.media3.common.Player;
import androidx.media3.common.util.ListenerSet;
import androidx.media3.exoplayer.analytics.AnalyticsListener;
import androidx.media3.exoplayer.source.LoadEventInfo;
import androidx.media3.exoplayer.source.MediaLoadData;

public final class AnalyticsEvent2 implements ListenerSet.Event {
    /**
     * Picks the branch in invoke: 0 for a position discontinuity, 1 for a load start; any value
     * other than 0 falls to the load-start branch.
     */
    public final byte caseIndex;
    public final AnalyticsListener.EventTime eventTime;
    /**
     * Holds the discontinuity reason in case 0 and the trailing int passed to onLoadStarted in
     * case 1.
     */
    public final int index;
    public final Object first;
    public final Object second;

    public AnalyticsEvent2(AnalyticsListener.EventTime eventTime, Player.PositionInfo oldPosition, Player.PositionInfo newPosition, int reason) {
        this.caseIndex = 0;
        this.eventTime = eventTime;
        this.index = reason;
        this.first = oldPosition;
        this.second = newPosition;
    }

    @Override
    public final void invoke(Object listener) {
        switch (this.caseIndex) {
            case 0: {
                Player.PositionInfo oldPosition = (Player.PositionInfo)this.first;
                Player.PositionInfo newPosition = (Player.PositionInfo)this.second;
                AnalyticsListener analyticsListener = (AnalyticsListener)listener;
                // Both the reason-only and the position-carrying overloads are called, so a
                // listener that overrides either one is notified.
                analyticsListener.onPositionDiscontinuity(eventTime, this.index);
                analyticsListener.onPositionDiscontinuity(eventTime, oldPosition, newPosition, this.index);
                return;
            }
            default: {
                LoadEventInfo loadEventInfo = (LoadEventInfo)this.first;
                MediaLoadData mediaLoadData = (MediaLoadData)this.second;
                int index = this.index;
                AnalyticsListener analyticsListener = (AnalyticsListener)listener;
                analyticsListener.onLoadStarted(eventTime, loadEventInfo, mediaLoadData);
                analyticsListener.onLoadStarted(eventTime, loadEventInfo, mediaLoadData, index);
                return;
            }
        }
    }

    public AnalyticsEvent2(AnalyticsListener.EventTime eventTime, LoadEventInfo loadEventInfo, MediaLoadData mediaLoadData, int i) {
        this.caseIndex = 1;
        this.eventTime = eventTime;
        this.first = loadEventInfo;
        this.second = mediaLoadData;
        this.index = i;
    }
}
