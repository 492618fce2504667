package unnamed

/** A graph binding, built as GalleryRepositoryImpl. */
interface GalleryRepository
