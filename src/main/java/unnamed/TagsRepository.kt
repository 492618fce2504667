package unnamed

import com.daltarel.freepik.features.tags.framework.remote.model.AssignTagRequestScheme
import com.daltarel.freepik.features.tags.framework.remote.model.AssignTagResponseScheme
import com.daltarel.freepik.features.tags.framework.remote.model.CreateTagRequestScheme

/** The tags of a projects folder as the tag sheet uses them. */
class TagsRepository(val service: Service) {

    /** The folder-tag calls of the main service. */
    class Service(private val api: FreepikApi) {

        /**
         * Puts the tag [tagId] on the creation [creationId] of the folder [folderReference] (the
         * step that completes a tag created from a creation).
         */
        suspend fun createTag(folderReference: String, creationId: Long, tagId: Long): Result2<AssignTagResponseScheme> =
            safeApiCall { api.assignCreationTag(folderReference, creationId, AssignTagRequestScheme(tagId)) }

        /**
         * Creates the tag [name] with [color] in the folder [folderReference] (the create sheet's
         * save); a response without a tag fails like a failed call.
         */
        suspend fun sendRequest(folderReference: String, name: String, color: String): Result2<UserTag> =
            safeApiCall {
                val scheme = requireNotNull(api.createProjectTag(folderReference, CreateTagRequestScheme(name, color)).data)
                ProjectTagMapper.toDomain(scheme, folderReference)
            }
    }
}
