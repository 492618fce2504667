package unnamed

// The collections database's DAOs (CollectionsRoomDatabase), under the names their stores use.
typealias CollectionsDao = ModelDataSource
typealias CollectionItemsDao = PendingTaskCleaner
typealias CollectionImagesDao = MetadataDao
typealias CollectionVideosDao = RemoteMediaSource
typealias CollectionDraftsDao = PlaybackRepository
