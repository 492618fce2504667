package unnamed

/**
 * Searches the "project" folders through the remote source and maps the response to the domain model.
 *
 * @param page The page of results to retrieve.
 * @param perPage The number of items per page.
 * @param name The name to search for.
 * @param lang The language of the request.
 * @param userId The user to filter the results by.
 */
suspend fun ProjectsApiDataSource.searchProjectsFolders(
    page: Int,
    perPage: Int,
    name: String,
    lang: String,
    userId: Long?
) = remoteSource.getFolderProjects(
    "project", page, perPage, name, lang, userId
).toDomain()
