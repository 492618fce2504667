package unnamed

/** Built by the dependency graph (deviceReportBuilder()) from what it passes in. */
class DeviceReportBuilder(
    val eventStateReader: StateReader,
    val deviceInfo: DeviceInfo,
    val deviceInfoCollector: DeviceInfoCollector,
    val shareHelper: ShareHelper,
    val updateChecker: UpdateChecker,
)
