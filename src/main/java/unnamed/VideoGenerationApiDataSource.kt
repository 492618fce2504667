package unnamed

/**
 * Remote data source of the video generator: its calls (prompt enhancing, frame description,
 * uploads) go through [api].
 */
class VideoGenerationApiDataSource(val api: EditVideoApi)
