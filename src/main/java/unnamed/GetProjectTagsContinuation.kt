/*
 * Lists a folder's project tags, mapping each to domain; null data yields empty.
 */
package unnamed

suspend fun EditVideoApi.getProjectTags(folderReference: String): List<UserTag> {
    val remote = listProjectTags(folderReference)
    return remote.data.orEmpty().map { ProjectTagMapper.toDomain(it, folderReference) }
}
