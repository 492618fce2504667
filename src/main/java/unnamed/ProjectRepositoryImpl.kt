package unnamed

/** Built by the dependency graph (case 59) from what it passes in. */
class ProjectRepositoryImpl(
    val userService: UserService,
    val apiService: FreepikApi,
    val tokenReader: SessionTokenReader,
    val statusReader: SessionStatusReader,
    val mapper: ProjectMapper,
) : ProjectRepository
