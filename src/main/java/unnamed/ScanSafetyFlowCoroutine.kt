package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.withPermit

/**
 * Concurrently scans a list of resources for safety.
 * - Filters out invalid refs and duplicates by ID.
 * - Skips resources already in `activeRefs` (dedup in-flight).
 * - Each scan holds a permit of `semaphore` while it runs.
 * - Emits `id to result` for every result that is not [ScanResult.Safe].
 */
operator fun ScanCreationsSafetyUseCase.invoke(
    refs: List<ScanRef>,
    surface: ScanSurface,
): Flow<Pair<Long, ScanResult>> = channelFlow {

    // Refs with id <= 0 or a null or blank key are dropped. distinctBy keeps the first ref for
    // each id.
    val filtered = refs.filter { it.id > 0 && !it.key.isNullOrBlank() }.distinctBy { it.id }

    for (ref in filtered) {
        // add returns false while the id is in flight, so overlapping calls never scan the same id
        // twice.
        if (activeRefs.add(ref.id)) {
            launch {
                try {
                    val result = semaphore.withPermit {
                        repository.scanWithRef(ref.id, ref.key, surface)
                    }
                    if (result !is ScanResult.Safe) {
                        send(ref.id to result)
                    }
                } finally {
                    // Runs on failure or cancellation too, so the id can be scanned again later.
                    activeRefs.remove(ref.id)
                }
            }
        }
    }
}
