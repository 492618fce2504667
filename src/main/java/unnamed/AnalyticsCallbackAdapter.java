/*
 * Passes a completed Graph API response, along with the source, request, tracker and listener
 * captured at construction, to ResponseProcessor.process, and contains any failure with
 * CrashShield.
 */
package unnamed;

import com.facebook.GraphRequest;
import com.facebook.GraphResponse;

public final class AnalyticsCallbackAdapter implements GraphRequest.Callback {
    public final CallbackSource source;
    public final GraphRequest request;
    public final CallbackTracker tracker;
    public final CallbackListener listener;

    public AnalyticsCallbackAdapter(CallbackSource source, GraphRequest request, CallbackTracker tracker,
                                    CallbackListener listener) {
        this.source = source;
        this.request = request;
        this.tracker = tracker;
        this.listener = listener;
    }

    @Override
    public final void onCompleted(GraphResponse response) {
        // skipped once the processor has been marked as crashing
        if (CrashShield.crashingObjects.contains(ResponseProcessor.class)) {
            return;
        }
        try {
            ResponseProcessor.process(source, request, response, tracker, listener);
        } catch (Throwable e) {
            CrashShield.handleThrowable(ResponseProcessor.class, e);
        }
    }
}
