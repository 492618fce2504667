package unnamed

/** Built by the dependency graph (case 113) from what it passes in. */
class SupportRemoteSourceImpl(
    val apiService: FreepikApi,
    val companyInfo: CompanyInfo,
    val userRepository: UserRepository,
) : SupportRemoteSource
