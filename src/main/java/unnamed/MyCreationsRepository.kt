package unnamed

import com.daltarel.freepik.features.collections.framework.remote.schemes.RetryCreationRequestScheme
import com.daltarel.freepik.features.collections.framework.remote.schemes.SoftDeleteRequestScheme
import com.daltarel.freepik.features.mycreations.framework.remote.model.ProjectReactionRequestScheme
import java.util.Locale

/**
 * The user's own creations over the main service, newest first, as the files list (every tool)
 * gives them, each with the project it is in. Page n is read as the first n * PAGE_SIZE creations;
 * the caller keeps only what it has not shown yet.
 */
class MyCreationsRepository @JvmOverloads constructor(
    private val api: FreepikApi,
    /** The signed-in user, whom a favourite (a reaction) names; without it no favourite is sent. */
    private val users: UserInfoRepository? = null,
) : CreationsRepository, HomeLoader {

    /** The first page as the last [refresh] read it; null before any refresh or after a failed one. */
    var lastPage: PageData? = null
        private set

    suspend fun loadPage(page: Int): DataResult<PageData> =
        when (val files = ResourceSearchUseCase(api).fetchFilteredResources(1, page * PAGE_SIZE, types = emptyList(), originalType = "")) {
            is Result2.Success -> DataResult.Success(files.value)
            is Result2.Failure -> DataResult.Failure(files.value)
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
     * The service keeps favourites as the user's reactions on a creation inside a project (projects/reactions, as the
     * first commit's favourite coroutines send them): without the project, or the user, nothing is sent.
     */
    override suspend fun setFavorite(creationId: Long, favorite: Boolean, folderReference: String?): Boolean {
        val reference = folderReference ?: return false
        val user = users ?: return false
        val lang = Locale.getDefault().language
        return trashCall {
            val userId = user.loadUserInfo().id.toLong()
            if (favorite) api.reactToProject(lang, userId, ProjectReactionRequestScheme(reference, creationId))
            else api.removeProjectReaction(reference, creationId, lang, userId)
        }
    }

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
