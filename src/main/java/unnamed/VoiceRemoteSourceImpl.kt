package unnamed

/** Built by the dependency graph (case 176) from what it passes in. */
class VoiceRemoteSourceImpl(
    val apiService: FreepikApi,
    val companyInfo: CompanyInfo,
    val userRepository: UserRepository,
) : VoiceRemoteSource
