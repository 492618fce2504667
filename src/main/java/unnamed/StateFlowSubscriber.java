/*
 * Given a subscription scope, builds a collector bound to that scope and the provider, then wraps
 * the provider's source in a collecting flow. It prepares the scope and returns that flow shared
 * through FlowSharing, passing replayLatest on.
 */
package unnamed;

public final class StateFlowSubscriber implements OneArgFunction {
    public final FlowProvider flowProvider;
    public final boolean replayLatest;

    public StateFlowSubscriber(FlowProvider flowProvider, boolean replayLatest) {
        this.flowProvider = flowProvider;
        this.replayLatest = replayLatest;
    }

    @Override
    public final Object invoke(Object obj) {
        SubscriptionScope scope = (SubscriptionScope) obj;
        // getClass rejects a null scope with a NullPointerException before anything is built.
        scope.getClass();
        FlowProvider flowProvider = this.flowProvider;
        ScopedCollector collector = new ScopedCollector(scope, flowProvider);
        FlowProvider.Source source = flowProvider.source;
        scope.prepare();
        return FlowSharing.share(new CollectingFlow(source, collector), this.replayLatest);
    }
}
