/*
 * One object serves two media3 callback roles, and which constructor built it decides which role
 * it can play. As a ListenerSet.Event, invoke passes the stored event time, code and two position
 * infos, along with each AnalyticsListener, to DefaultAnalyticsCollector.O. As a Consumer, accept
 * passes the stored event dispatcher, load info, media load data and code, along with each
 * MediaSourceEventListener, to MediaSourceEventListener.EventDispatcher.c. The fields are typed as
 * Object and cast back on use. Calling the method that belongs to the other constructor fails with
 * a ClassCastException.
 */
package unnamed;

import androidx.media3.common.Player;
import androidx.media3.common.util.Consumer;
import androidx.media3.common.util.ListenerSet;
import androidx.media3.exoplayer.analytics.AnalyticsListener;
import androidx.media3.exoplayer.analytics.DefaultAnalyticsCollector;
import androidx.media3.exoplayer.source.LoadEventInfo;
import androidx.media3.exoplayer.source.MediaLoadData;
import androidx.media3.exoplayer.source.MediaSourceEventListener;

public final class AnalyticsEventCallback implements ListenerSet.Event, Consumer {
    /**
     * Holds an EventTime or an EventDispatcher, depending on the constructor used.
     */
    public final Object subject;
    public final int code;
    /**
     * first and second hold either the two position infos or the load info and media load data.
     */
    public final Object first;
    public final Object second;

    public AnalyticsEventCallback(AnalyticsListener.EventTime eventTime, Player.PositionInfo positionInfo, Player.PositionInfo positionInfo2, int code) {
        this.subject = eventTime;
        this.code = code;
        this.first = positionInfo;
        this.second = positionInfo2;
    }

    @Override
    public void accept(Object obj) {
        // Used only on instances built by the EventDispatcher constructor. The receiving listener
        // arrives last, after the stored data.
        MediaSourceEventListener.EventDispatcher.c((MediaSourceEventListener.EventDispatcher) this.subject, (LoadEventInfo) this.first, (MediaLoadData) this.second, this.code, (MediaSourceEventListener) obj);
    }

    @Override
    public void invoke(Object obj) {
        // Used only on instances built by the EventTime constructor. The code goes ahead of the
        // two positions here, although the constructor takes it after them.
        DefaultAnalyticsCollector.O((AnalyticsListener.EventTime) this.subject, this.code, (Player.PositionInfo) this.first, (Player.PositionInfo) this.second, (AnalyticsListener) obj);
    }

    public AnalyticsEventCallback(MediaSourceEventListener.EventDispatcher eventDispatcher, LoadEventInfo loadEventInfo, MediaLoadData mediaLoadData, int code) {
        this.subject = eventDispatcher;
        this.first = loadEventInfo;
        this.second = mediaLoadData;
        this.code = code;
    }
}
