package unnamed

/** Built by the dependency graph (case 197) from what it passes in. */
class MusicLibraryRemoteSourceImpl(
    val apiService: FreepikApi,
    val companyInfo: CompanyInfo,
) : MusicLibraryRemoteSource
