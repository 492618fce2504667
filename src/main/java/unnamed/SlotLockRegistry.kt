/*
 * Runs work for each key under one of 32 mutexes, chosen by the key's hash, and discards work
 * whose generation is stale. A caller gets a generation from nextGeneration and passes it to
 * runExclusive. Any later nextGeneration call for the same key makes that generation stale, and
 * only the 128 most recently refreshed keys are tracked.
 */
package unnamed

import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

private const val MAX_TRACKED_SLOT_LOCKS = 128

class SlotLockRegistry {
    private val locks = Array(32) { Mutex() }
    private val latestGenerationByKey: LinkedHashMap<Long, Long> = linkedMapOf()
    private var generation = 0L

    // Runs the block under the key's lock; a result for a superseded generation is replaced by an error.
    suspend fun <T> runExclusive(
        key: Long,
        expectedGeneration: Long,
        block: suspend () -> AnalysisResult<T>,
    ): AnalysisResult<T> {
        // Masking the sign bit keeps the index non-negative. Different keys can share a mutex:
        // keys 1 and 33 both map to index 1.
        val lock = locks[(key.hashCode() and 0x7fffffff) % locks.size]
        lock.withLock {
            if (isCurrent(key, expectedGeneration).not()) {
                return AnalysisResult.Failure(DomainError.WithMessage("Originals playback changed"))
            }
            val result = block()
            // Checked again because nextGeneration takes the instance monitor rather than this
            // mutex, so it can run while the block runs.
            return if (isCurrent(key, expectedGeneration)) {
                result
            } else {
                AnalysisResult.Failure(DomainError.WithMessage("Originals playback changed"))
            }
        }
    }

    @Synchronized
    fun isCurrent(
        key: Long,
        expectedGeneration: Long,
    ): Boolean = latestGenerationByKey[key] == expectedGeneration

    @Synchronized
    fun nextGeneration(key: Long): Long {
        generation += 1L
        // Removing the key before putting it back moves it to the end of the insertion order, so
        // the eviction below drops the least recently refreshed key. An evicted key then fails
        // isCurrent.
        latestGenerationByKey.remove(key)
        latestGenerationByKey[key] = generation
        if (latestGenerationByKey.size > MAX_TRACKED_SLOT_LOCKS) {
            latestGenerationByKey.remove(latestGenerationByKey.keys.first())
        }
        return generation
    }
}
