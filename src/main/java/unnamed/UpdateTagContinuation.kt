/*
 * Builds a deferred suspend call that sends a tag's new name and color through updateProjectTag
 * and converts the response data into a TagProject.
 */
package unnamed

import com.daltarel.freepik.features.tags.framework.remote.model.UpdateTagRequestScheme

/**
 * Nothing is sent until the returned lambda runs; a response without data throws
 * IllegalStateException.
 */
internal fun UserTagsApiDataSource.updateTagCall(
    folderReference: String,
    tagId: Long,
    name: String,
    color: String,
): suspend () -> TagProject = {
    val response = database.updateProjectTag(
        folderId = folderReference,
        projectTagId = tagId,
        tag = UpdateTagRequestScheme(
            name = name,
            color = color
        )
    )

    response.data?.transform(folderId = folderReference)
        ?: error("Update tag response missing 'data'")
}
