/*
 * Fetches project shares, passing null for all three arguments.
 */
package unnamed

class ProjectSharesContinuation(
    private val projectSharesDataSource: ProjectsApiDataSource
) {
    suspend operator fun invoke() =
        projectSharesDataSource.getProjectShares(null, null, null)
}
