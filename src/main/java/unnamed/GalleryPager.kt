package unnamed

import kotlinx.coroutines.CoroutineDispatcher

/** Built by the dependency graph (case 195) from what it passes in. */
class GalleryPager(
    val galleryRepository: GalleryRepository,
    val dispatcher: CoroutineDispatcher,
)
