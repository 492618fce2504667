/*
 * Answers credit questions from one shared tool-cost response. getToolCosts and canAffordTraining
 * both go through fetchCostsCached, which reuses the last successful ToolCostsResponse while it is
 * under 30 seconds old and otherwise calls the fetcher. Only successes are cached, so a failure is
 * passed straight back and the next call tries again. getFilteredTools skips the cache and calls
 * the API each time.
 */
package unnamed

import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * Repository for tool costs and credit limits.
 *
 * Implements [AiToolRepository]. Tool-cost lookups and training-eligibility
 * checks are derived from the response of [ToolCostFetcher], cached for 30 s.
 */
class AiToolCostRepository(
    private val apiService: ApiService,
    private val fetcher: ToolCostFetcher,
) : AiToolRepository {

    // ── Cache ────────────────────────────────────────────────────────────────
    @Volatile private var cachedResponse: ToolCostsResponse? = null
    @Volatile private var cacheTimestamp: Long = 0L
    private val mutex = Mutex()

    override suspend fun getToolCosts(
        keys: List<String>,
    ): ResultWrapper<Map<String, ToolCostEntry?>> {
        return when (val result = fetchCostsCached()) {
            is ResultWrapper.Success -> {
                val limits = result.data.limits
                // Each requested key maps to its limit entry, or to null when the response has
                // none; duplicate keys collapse into one map entry.
                ResultWrapper.Success(keys.associateWith { limits[it] })
            }
            is ResultWrapper.Failure -> result
        }
    }

    override suspend fun canAffordTraining(
        qualityLevel: QualityLevel,
        type: String,
    ): ResultWrapper<Boolean> {
        return when (val result = fetchCostsCached()) {
            is ResultWrapper.Success -> {
                // Any type other than exactly "product" uses the character keys.
                val isProduct = type == "product"
                val highKey  = if (isProduct) "training-object-high"  else "training-character-high"
                val ultraKey = if (isProduct) "training-object-ultra" else "training-character-ultra"
                // A missing entry counts as 0 remaining and so denies; remaining 1 allows, 0
                // denies. Levels other than HIGH and ULTRA are always allowed.
                val canAfford = when (qualityLevel) {
                    QualityLevel.HIGH  -> (result.data.limits[highKey]?.remaining  ?: 0) > 0
                    QualityLevel.ULTRA -> (result.data.limits[ultraKey]?.remaining ?: 0) > 0
                    else -> true
                }
                ResultWrapper.Success(canAfford)
            }
            is ResultWrapper.Failure -> result
        }
    }

    override suspend fun getFilteredTools(): List<ContentItem> {
        // Only tools whose id matches a ContentTypeInfo entry are kept, in the API's order.
        val allowedIds = ContentTypeInfo.entries.map { it.id }
        return apiService.getTools()
            .tools
            .map { it.asDomainModel() }
            .filter { item -> item.id in allowedIds }
    }

    // ── Private helpers ──────────────────────────────────────────────────────

    private suspend fun fetchCostsCached(): ResultWrapper<ToolCostsResponse> {
        // The lock is released before the fetch, so callers that find the cache stale at the same
        // moment may each fetch, and the later success is the one kept.
        mutex.withLock {
            val now = System.currentTimeMillis()
            cachedResponse?.let { cached ->
                if ((now - cacheTimestamp) < 30_000L) {
                    return ResultWrapper.Success(cached)
                }
            }
        }

        val result = fetcher.process()

        mutex.withLock {
            if (result is ResultWrapper.Success) {
                cachedResponse = result.data
                // The time is read after the fetch completes, so the 30 s window starts when the
                // data arrives.
                cacheTimestamp = System.currentTimeMillis()
            }
        }

        return result
    }
}
