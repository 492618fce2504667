package collections

import unnamed.ResultWrapper

/** Deletes a user's item (project or collection) on the server, by its reference. */
interface DeleteRepository {
    suspend fun deleteProject(reference: String): ResultWrapper<Unit>
}
