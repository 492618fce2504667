package unnamed

/** Built by the dependency graph (case 178) from what it passes in. */
class DubbingRemoteSourceImpl(
    val apiService: FreepikApi,
    val companyInfo: CompanyInfo,
    val userRepository: UserRepository,
) : DubbingRemoteSource
