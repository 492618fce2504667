package unnamed

import com.daltarel.freepik.features.tags.framework.remote.model.AssignTagRequestScheme
import com.daltarel.freepik.features.tags.framework.remote.model.CreateTagRequestScheme
import com.daltarel.freepik.features.tags.framework.remote.model.UpdateTagRequestScheme

/**
 * Project tags through the API's projects/{folder_reference}/tags routes. A failed call or a
 * non-2xx status of the status-only routes (delete, unassign) comes back as a failed Result.
 */
class UserTagsApiDataSource(val database: FreepikApi) : TagDataSource {

    override suspend fun editTag(folderReference: String, tagId: Long, name: String, color: String): Result<Unit> =
        runCatching { database.updateProjectTag(folderReference, tagId, UpdateTagRequestScheme(name, color)); Unit }

    override suspend fun deleteTag(folderReference: String, tagId: Long): Result<Unit> =
        runCatching { if (!database.deleteProjectTag(folderReference, tagId).isSuccessful) error("Failed to delete tag") }

    override suspend fun getTags(folderReference: String): Result<List<UserTag>> =
        runCatching {
            database.getProjectTags(folderReference).data.orEmpty()
                .map { UserTag(it.id, it.name, it.color.orEmpty(), it.isDefault, it.projectReference ?: folderReference) }
        }

    override suspend fun assignTag(folderReference: String, tagId: Long, creationId: Long): Result<Unit> =
        runCatching { database.assignCreationTag(folderReference, creationId, AssignTagRequestScheme(tagId)); Unit }

    override suspend fun createTag(folderReference: String, name: String, color: String): Result<Unit> =
        runCatching { database.createProjectTag(folderReference, CreateTagRequestScheme(name, color)); Unit }

    override suspend fun unassignTag(folderReference: String, tagId: Long, creationId: Long): Result<Unit> =
        runCatching { if (!database.removeCreationTag(folderReference, creationId, tagId).isSuccessful) error("Failed to remove tag") }
}
