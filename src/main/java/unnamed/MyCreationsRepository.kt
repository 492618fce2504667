package unnamed

/**
 * The user's own creations over the main service, newest first. The service's creations list
 * takes no page number, so page n is read as the first n * PAGE_SIZE creations; the caller keeps
 * only what it has not shown yet.
 */
class MyCreationsRepository(private val api: FreepikApi) {

    suspend fun loadPage(page: Int): DataResult<PageData> = try {
        DataResult.Success(api.getCreations(ids = emptyList(), limit = page * PAGE_SIZE, lang = null, userId = null).toDomain())
    } catch (e: Exception) {
        DataResult.Failure(ApiError.MessageError(e.message.orEmpty()))
    }

    companion object {
        const val PAGE_SIZE = 20
    }
}
