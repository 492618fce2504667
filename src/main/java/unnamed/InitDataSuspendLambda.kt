/*
 * Runs a data store's queued init tasks once and returns the resulting state. It reads the stored
 * value, then hands each task a collector sharing a mutex, flag and value holder. Afterwards it
 * clears the tasks and sets the flag, so later updates throw.
 */
package unnamed

internal class InitDataSuspendLambda(
    private val dataStore: DataStoreImpl<Any?>,
    private val initDataStore: DataStoreImpl<Any?>.InitDataStore
) {

    suspend operator fun invoke(): State {
        val mutex: Mutex2 = MutexImpl2()
        val initializationComplete = BooleanRef()
        val data = ObjectRef<Any?>()
        data.element = dataStore.readData(true).value

        val api = InitDataCollector(mutex, initializationComplete, data, dataStore)

        val tasks = initDataStore.initTasks
        if (tasks != null) {
            for (task in tasks) {
                task(api)
            }
        }
        initDataStore.initTasks = null

        // Once the flag is set, later updates through the collector are rejected.
        mutex.lock()
        try {
            initializationComplete.element = true
        } finally {
            mutex.unlock()
        }

        val value = data.element
        // The hash is 0 when the value is null.
        return State(
            value?.hashCode() ?: 0,
            dataStore.versionSource().readVersion(),
            value
        )
    }
}
