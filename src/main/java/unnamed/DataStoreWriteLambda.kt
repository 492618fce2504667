/*
 * Takes the holder's next version into the shared counter, passes the new data to the handler,
 * then optionally caches it.
 */
package unnamed

class DataStoreWriteLambda<T>(
    private val newVersion: IntCounter,
    private val holder: DataStoreHolder<T>,
    private val newData: T,
    private val updateCache: Boolean
) {
    suspend operator fun invoke(handler: SuspendingHandler) {
        this.newVersion.element = this.holder.versionTracker().nextVersion()
        handler.handle(this.newData)
        if (this.updateCache) {
            // The cache entry pairs the data's hash with that same version.
            this.holder.cache.update(CachedState(newData.hashCode(), this.newVersion.element, this.newData))
        }
    }
}
