/*
 * Receives the result of one load request and passes it to the owning controller's event bus, but
 * only while that request is still the controller's currentRequest. A failure is reported through
 * onFetcherFailed. Ready data is either delivered at once through onFetcherReady or stored in
 * pendingData while a new run is scheduled.
 */
package unnamed;

public final class SourceSwitchCallback implements DataFetcher.DataCallback<Object> {
    public final SourceSwitchController owner;
    public final ModelLoader.LoadData request;

    public SourceSwitchCallback(SourceSwitchController sourceSwitchController, ModelLoader.LoadData loadResult) {
        this.owner = sourceSwitchController;
        this.request = loadResult;
    }

    @Override
    public final void onLoadFailed(Exception exc) {
        SourceSwitchController sourceSwitchController = this.owner;
        ModelLoader.LoadData loadResult = this.request;
        // The check is by identity, so an equal but distinct LoadData counts as stale.
        ModelLoader.LoadData loadResult2 = sourceSwitchController.currentRequest;
        // Results of a request that is no longer the current one are ignored.
        if (loadResult2 == null || loadResult2 != loadResult) {
            return;
        }
        sourceSwitchController.eventBus.onFetcherFailed(sourceSwitchController.target, exc, loadResult.fetcher, loadResult.fetcher.getDataSource());
    }

    @Override
    public final void onDataReady(Object obj) {
        SourceSwitchController sourceSwitchController = this.owner;
        ModelLoader.LoadData loadResult = this.request;
        ModelLoader.LoadData loadResult2 = sourceSwitchController.currentRequest;
        if (loadResult2 == null || loadResult2 != loadResult) {
            return;
        }
        ServicePolicy servicePolicy = sourceSwitchController.config.policy;
        // Null data, or data from a source the policy does not allow for remote fetch, is
        // delivered right away. Only non-null data from an allowed source takes the stored path.
        if (obj == null || !servicePolicy.allowsRemoteFetch(loadResult.fetcher.getDataSource())) {
            sourceSwitchController.eventBus.onFetcherReady(loadResult.sourceKey, obj, loadResult.fetcher, loadResult.fetcher.getDataSource(), sourceSwitchController.target);
        } else {
            // Keep the data and reschedule instead of delivering it directly.
            sourceSwitchController.pendingData = obj;
            sourceSwitchController.eventBus.reschedule(EventBus2.RunReason.SWITCH_TO_SOURCE_SERVICE);
        }
    }
}
