/*
 * Declares one factory method that builds a TrackQuery from four inputs.
 */
package unnamed;

public interface ComponentFactory2 {

    TrackQuery create(TransactionContext preSessionElement, SentryHub sentryHub, TimedSessionData sessionData,
        TrackListener callback);
}
