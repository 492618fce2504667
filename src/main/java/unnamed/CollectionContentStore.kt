package unnamed

/** Graph case 52: the collections database's items, images and videos tables, together. */
class CollectionContentStore(
    val itemsDao: CollectionItemsDao,
    val imagesDao: CollectionImagesDao,
    val videosDao: CollectionVideosDao,
)
