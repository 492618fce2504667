/*
 * A ListenerSet event that passes one playback error and its event time to each analytics listener
 * it is invoked on. The kind byte, fixed at construction, picks the target: 0 goes to
 * DefaultAnalyticsCollector.S, and any other value goes to f.
 */
package unnamed;

import androidx.media3.common.PlaybackException;
import androidx.media3.common.util.ListenerSet;
import androidx.media3.exoplayer.analytics.AnalyticsListener;
import androidx.media3.exoplayer.analytics.DefaultAnalyticsCollector;

public final class PlaybackErrorEvent2 implements ListenerSet.Event {
    public final byte kind;
    public final AnalyticsListener.EventTime eventTime;
    public final PlaybackException error;

    public PlaybackErrorEvent2(AnalyticsListener.EventTime eventTime, PlaybackException error, byte kind) {
        this.kind = kind;
        this.eventTime = eventTime;
        this.error = error;
    }

    @Override
    public final void invoke(Object obj) {
        switch (this.kind) {
            case 0:
                DefaultAnalyticsCollector.S(
                        this.eventTime, this.error, (AnalyticsListener) obj);
                break;
            default:
                DefaultAnalyticsCollector.f(
                        this.eventTime, this.error, (AnalyticsListener) obj);
                break;
        }
    }
}
