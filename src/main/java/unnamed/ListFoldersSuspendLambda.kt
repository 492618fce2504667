package unnamed

/**
 * Suspends for the API call and maps the response to domain types. Exceptions propagate to the
 * caller.
 */
internal suspend fun ProjectSharesDataSource.listFoldersPage(
    type: String,
    page: Int,
    perPage: Int,
    lang: String,
    userId: Long?,
) =
    api.listFolders(type, page, perPage, lang, userId).toDomain()
