package unnamed

/** Built by the dependency graph (case 118) from what it passes in. */
class UpdateCheckerImpl(
    val analyticsTracker: AnalyticsTracker,
) : UpdateChecker
