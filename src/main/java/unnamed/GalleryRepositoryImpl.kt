package unnamed

/** Built by the dependency graph (case 190) from what it passes in. */
class GalleryRepositoryImpl(
    val galleryRemoteSource: GalleryRemoteSource,
    val styleRepository: StyleRepository,
    val styleMapper: StyleMapper,
    val resourceProvider: ResourceProvider,
) : GalleryRepository
