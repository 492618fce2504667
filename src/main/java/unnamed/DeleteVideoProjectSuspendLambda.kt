/*
 * Suspending function object that, when invoked, deletes a video editor project through the outer
 * source's api and returns that call's result.
 */
package unnamed

class DeleteVideoProjectSuspendLambda(
    private val outer: UserCollectionsAPIDataSource,
    private val projectId: String,
    private val language: String,
    private val userId: Int
) : suspend () -> Any? {

    override suspend operator fun invoke(): Any? {
        return outer.api.deleteVideoEditor(projectId, language, userId)
    }
}
