package unnamed

/** Built by the dependency graph (case 228) from what it passes in. */
class PresetRemoteSourceImpl(
    val apiService: FreepikApi,
    val companyInfo: CompanyInfo,
) : PresetRemoteSource
