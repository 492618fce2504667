/*
 * Fetches page 1, with a limit of 50, of entries of type "project" through the owner's projects
 * repository.
 */
package unnamed

class FallbackProjectsCoroutine(
    private val owner: RevalidateSelectedProjectUseCase
) {
    suspend fun run(): AppResult<ProjectListEnvelope> {
        return owner.projectsRepository.fetchProjects(
            page = 1,
            limit = 50,
            type = "project"
        )
    }
}
