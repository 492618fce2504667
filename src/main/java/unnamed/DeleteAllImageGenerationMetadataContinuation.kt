/*
 * Calls clear on the image generation metadata DAO, then invalidates the collection pages.
 */
package unnamed

internal suspend fun CreationsLocalDataSource.deleteAllImageGenerationMetadata() {
    imageGenerationMetaDao.clear()
    invalidateCollectionPages()
}
