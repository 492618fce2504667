package unnamed

/** Built by the dependency graph (case 220) from what it passes in. */
class ReportRemoteSourceImpl(
    val apiService: FreepikApi,
) : ReportRemoteSource
