package unnamed

/** A graph binding, built as ReportRemoteSourceImpl. */
interface ReportRemoteSource
