package unnamed

/** Built by the dependency graph (case 180) from what it passes in. */
class LipSyncRemoteSourceImpl(
    val apiService: FreepikApi,
    val companyInfo: CompanyInfo,
    val userRepository: UserRepository,
) : LipSyncRemoteSource
