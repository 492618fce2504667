/*
 * Captures user feedback through the owner's capture object. It returns the default value from
 * io.sentry.protocol.u.b when the owner is disabled, the message is empty, or the capture throws.
 */
package unnamed;

public final class SentryFeedbackCapture implements t06 {
    public final gca owner;

    public SentryFeedbackCapture(gca owner) {
        this.owner = owner;
    }

    @Override
    public final io.sentry.protocol.u a(io.sentry.protocol.i eventToCapture, pw5 hints) {
        gca hub = this.owner;

        g12 captureEvent = hub.f;

        io.sentry.protocol.u result = io.sentry.protocol.u.b;

        if (!hub.isEnabled()) {
            hub.i().getLogger().c(goa.WARNING, "Instance is disabled and this 'captureFeedback' call is a no-op.");
        } else if (!eventToCapture.a.isEmpty()) {
            try {
                result = captureEvent.J().d(eventToCapture, hints, captureEvent);
            } catch (Throwable e) {
                hub.i().getLogger().g(goa.ERROR, "Error while capturing feedback: " + eventToCapture.a, e);
            }
        } else {
            hub.i().getLogger().c(goa.WARNING, "captureFeedback called with empty message.");
        }
        return result;
    }
}
