package unnamed

import kotlinx.coroutines.withContext
import kotlin.coroutines.CoroutineContext

/**
 * Reads the current data, applies [transform] on [callerContext] and writes the new data back
 * when it differs from the current value. Fails when the current value was mutated in place
 * while being transformed.
 */
internal class TransformAndWriteCoroutine<T>(
    private val dataStore: DataStoreImpl<T>,
    private val callerContext: CoroutineContext,
    private val transform: suspend (T) -> T,
) : suspend () -> T {

    override suspend fun invoke(): T {
        val readScope = dataStore.h(true)
        val newData = withContext(callerContext, TransformNewDataCoroutine(transform, readScope))
        // The hash is recomputed after the transform, so a change made in place during the
        // transform no longer matches the hash stored at read time.
        val checkHash = readScope.value.hashCode()
        check(checkHash == readScope.hashCode) {
            // The hash taken at read time no longer matches: the value was changed in place.
            "Data in DataStore was mutated but DataStore is only compatible with Immutable " +
                "types."
        }
        // When the value is equal, nothing is written, but the result is still returned.
        if (readScope.value != newData) {
            dataStore.writeData(newData, true)
        }
        return newData
    }
}
