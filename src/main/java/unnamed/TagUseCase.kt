package unnamed

import com.daltarel.freepik.features.tags.framework.remote.model.AssignTagRequestScheme
import retrofit2.HttpException

/**
 * Tag use case that [TagsViewModel] holds twice, once to assign tags and once to unassign them,
 * over the folder-tag calls of the main service. Built without a service (as the graph still
 * does), every call fails.
 */
class TagUseCase @JvmOverloads constructor(private val api: FreepikApi? = null) {

    /** The tags of the folder [folderReference], default status tags included. */
    suspend fun loadTags(folderReference: String): Result2<List<UserTag>> = safeApiCall {
        requireNotNull(api).getProjectTags(folderReference).data.orEmpty()
            .map { ProjectTagMapper.toDomain(it, folderReference) }
    }

    /** Puts the tag [tagId] on the creation [creationId] of the folder. */
    suspend fun assign(folderReference: String, creationId: Long, tagId: Long): Result2<Unit> = safeApiCall {
        requireNotNull(api).assignCreationTag(folderReference, creationId, AssignTagRequestScheme(tagId))
        Unit
    }

    /** Takes the tag [tagId] off the creation [creationId] of the folder. */
    suspend fun unassign(folderReference: String, creationId: Long, tagId: Long): Result2<Unit> = safeApiCall {
        val response = requireNotNull(api).removeCreationTag(folderReference, creationId, tagId)
        if (!response.isSuccessful) throw HttpException(response)
    }
}
