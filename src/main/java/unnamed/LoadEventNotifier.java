/*
 * Media3 listener-set event that carries an event time and media load data. When invoked for a
 * listener, it passes both, with the listener cast to AnalyticsListener, to one of two
 * DefaultAnalyticsCollector helpers chosen by eventType. Type 0 goes to I, and any other value
 * goes to q0.
 */
package unnamed;

import androidx.media3.common.util.ListenerSet;
import androidx.media3.exoplayer.analytics.AnalyticsListener;
import androidx.media3.exoplayer.analytics.DefaultAnalyticsCollector;
import androidx.media3.exoplayer.source.MediaLoadData;

public final class LoadEventNotifier implements ListenerSet.Event {

  public final byte eventType;
  public final AnalyticsListener.EventTime eventTime;
  public final MediaLoadData loadData;

  public LoadEventNotifier(
       AnalyticsListener.EventTime eventTime, MediaLoadData loadData, byte eventType) {
    this.eventType = eventType;
    this.eventTime = eventTime;
    this.loadData = loadData;
  }

  @Override
  public final void invoke(Object obj) {
    switch (this.eventType) {
      case 0:
        DefaultAnalyticsCollector.I(eventTime, loadData, (AnalyticsListener) obj);
        break;
      default:
        DefaultAnalyticsCollector.q0(eventTime, loadData, (AnalyticsListener) obj);
        break;
    }
  }
}
