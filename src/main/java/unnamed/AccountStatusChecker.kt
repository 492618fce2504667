package unnamed

/** Built by the dependency graph (case 172) from what it passes in. */
class AccountStatusChecker(
    val stateReader: StateReader,
    val reportBuilder: DeviceReportBuilder,
)
