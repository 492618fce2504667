package unnamed

/** Built by the dependency graph (case 140) from what it passes in. */
class DocumentsRemoteSourceImpl(
    val apiService: FreepikApi,
    val companyInfo: CompanyInfo,
    val userRepository: UserRepository,
) : DocumentsRemoteSource
