package unnamed

/** Stock resources read through the main, user and public services. */
interface ResourceRepository {
    /** Page [page] of author [authorId]'s stock resources (the author updates list). */
    suspend fun loadAuthorResources(authorId: Int, page: Int): Result2<SearchResultWrapper>
}
