/*
 * Lists a folder's subfolders by reference and page, mapped to the domain type.
 */
package unnamed

suspend fun ProjectsApiDataSource.fetchFolderSubfolders(
    reference: String,
    page: Int?,
    perPage: Int?
): PaginatedSubfolders {
    return api.listSubfolders(reference, page, perPage, null, null).toDomain()
}
