/*
 * Saves a project folder as the selected folder. It copies each field of a FolderItem into a
 * SelectedFolderEntity, storing the type by its enum name, and inserts it through the data
 * source's collector; other folder types throw instead.
 */
package unnamed

internal class SaveSelectedFolderCoroutine(
    private val outer: SelectedFolderRoomDataSource,
    private val data: FolderItem
) {
    suspend fun invoke(): Unit = outer.run {

        // Only PROJECT and PROJECT_DEFAULT pass, so nothing is inserted for any other type.
        if (
            data.type == ProjectType.PROJECT
            ||
            data.type == ProjectType.PROJECT_DEFAULT
        ){

            val selectedFolderEntity = SelectedFolderEntity(
                id = data.id,
                name = data.name,
                reference = data.reference,
                userId = data.userId,
                parentId = data.parentId,
                parentReference = data.parentReference,
                createdAt = data.createdAt,
                updatedAt = data.updatedAt,
                deletedAt = data.deletedAt,
                isPublic = data.isPublic,
                totalSpace = data.totalSpace,
                totalFolders = data.totalFolders,
                type = data.type.name,
                shared = data.shared
            )

            // Runs inside outer.run, so collector is the data source's own.
            collector.insert(selectedFolderEntity)

        }else{

            throw IllegalArgumentException("Only PROJECT or PROJECT_DEFAULT folder types can be saved")
        }
    }
}
