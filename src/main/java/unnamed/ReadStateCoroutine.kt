/*
 * Returns the cached state at once if it is already final; otherwise it initializes the store,
 * turning any init failure into ReadErrorState with -1, and then reads the data.
 */
package unnamed

suspend fun readStateCoroutine(
    dataStore: DataStoreHolder<Any?>,
    requireLock: Boolean
): DataState<Any?> {
    if (dataStore.stateCache.currentState() is FinalState) {
        return dataStore.stateCache.currentState()
    }
    try {
        dataStore.initialize()
    } catch (e: Throwable) {
        return ReadErrorState(e, -1)
    }
    return dataStore.readData(requireLock)
}
