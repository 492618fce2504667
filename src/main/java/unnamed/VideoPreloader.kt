package unnamed

import androidx.media3.datasource.cache.CacheDataSource

/** Built by the dependency graph (case 123) from what it passes in. */
class VideoPreloader(
    val factory: CacheDataSource.Factory,
)
