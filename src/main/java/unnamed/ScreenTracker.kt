package unnamed

/** Built by the dependency graph (case 148) from what it passes in. */
class ScreenTracker(
    val eventLogger: PaywallConfigReader,
)
