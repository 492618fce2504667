/*
 * Suspending contract over SelectedFolderEntity; prepareAndSave by default calls prepare before
 * save.
 */
package unnamed

interface SuspendingCollector {
    suspend fun prepareAndSave(entity: SelectedFolderEntity) {
        prepare()
        save(entity)
    }

    suspend fun prepare()
    suspend fun save(entity: SelectedFolderEntity)
    suspend fun process()
    fun flow(): Flow<*>
}
