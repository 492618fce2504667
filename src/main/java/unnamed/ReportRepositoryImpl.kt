package unnamed

/** Built by the dependency graph (case 219) from what it passes in. */
class ReportRepositoryImpl(
    val remoteSource: ReportRemoteSource,
) : ReportRepository
