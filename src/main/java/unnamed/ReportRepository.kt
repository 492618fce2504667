package unnamed

/** A graph binding, built as ReportRepositoryImpl. */
interface ReportRepository
