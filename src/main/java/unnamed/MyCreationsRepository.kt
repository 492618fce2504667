package unnamed

import com.daltarel.freepik.features.collections.framework.remote.schemes.RetryCreationRequestScheme
import com.daltarel.freepik.features.collections.framework.remote.schemes.SoftDeleteRequestScheme

/**
 * The user's own creations over the main service, newest first. The service's creations list
 * takes no page number, so page n is read as the first n * PAGE_SIZE creations; the caller keeps
 * only what it has not shown yet.
 */
class MyCreationsRepository(private val api: FreepikApi) : CreationsRepository, HomeLoader {

    /** The first page as the last [refresh] read it; null before any refresh or after a failed one. */
    var lastPage: PageData? = null
        private set

    suspend fun loadPage(page: Int): DataResult<PageData> = try {
        DataResult.Success(api.getCreations(ids = emptyList(), limit = page * PAGE_SIZE, lang = null, userId = null).toDomain())
    } catch (e: Exception) {
        DataResult.Failure(ApiError.MessageError(e.message.orEmpty()))
    }

    /** Moves the creations to the trash; true when the service accepted it. */
    suspend fun deleteCreations(ids: List<Long>): Boolean =
        trashCall { api.softDeleteProjects(SoftDeleteRequestScheme(ids)) }

    /** Takes the creations back out of the trash; true when the service accepted it. */
    suspend fun restoreCreations(ids: List<Long>): Boolean =
        trashCall { api.restoreTrashedProjects(SoftDeleteRequestScheme(ids)) }

    /** A creation id that is not a number names no creation of the user: nothing is deleted. */
    override suspend fun deleteCreation(creationId: String): Boolean =
        creationId.toLongOrNull()?.let { deleteCreations(listOf(it)) } ?: false

    override suspend fun refresh() {
        lastPage = (loadPage(1) as? DataResult.Success)?.value
    }

    /** What the projects home reloads besides its folders: the creations. */
    override suspend fun load() = refresh()

    override suspend fun retryCreation(creationId: Long): Boolean =
        trashCall { api.retryCreation(RetryCreationRequestScheme(creationId.toString())) }

    /**
     * The service keeps favourites only as reactions inside a project (projects/reactions takes the
     * folder reference), which a bare creation id does not name: the request is not accepted.
     */
    override suspend fun setFavorite(creationId: Long, favorite: Boolean): Boolean = false

    private suspend fun trashCall(block: suspend () -> retrofit2.Response<Unit>): Boolean = try {
        block().isSuccessful
    } catch (e: kotlinx.coroutines.CancellationException) {
        throw e
    } catch (e: Exception) {
        false
    }

    companion object {
        const val PAGE_SIZE = 20
    }
}
