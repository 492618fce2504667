package unnamed

/** Built by the dependency graph (case 226) from what it passes in. */
class AvatarRemoteSourceImpl(
    val apiService: FreepikApi,
    val companyInfo: CompanyInfo,
) : AvatarRemoteSource
