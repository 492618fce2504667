/*
 * Applies updates while a data store is being initialized, holding a shared mutex so updates run
 * one at a time. It shares that mutex, the completion flag and the current-value holder with the
 * initializer that creates it, which sets the flag after its tasks run.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector

internal class InitDataCollector(
    val mutex: Mutex2,
    val initializationComplete: BooleanRef,
    val data: ObjectRef<Any?>,
    val dataStore: DataStoreImpl<Any?>
) : FlowCollector<Any?> {

    override suspend fun emit(transform: suspend (Any?) -> Any?): Any? {
        mutex.lock()
        try {
            if (!initializationComplete.element) {
                val previous = data.element
                val updated = transform(previous)
                // A value equal to the current one skips the write.
                if (updated != data.element) {
                    dataStore.writeData(updated, sync = false)
                    data.element = updated
                }
            } else {
                throw IllegalStateException(
                    "InitializerApi.updateData should not be called after initialization is complete."
                )
            }
            return data.element
        } finally {
            mutex.unlock()
        }
    }
}
