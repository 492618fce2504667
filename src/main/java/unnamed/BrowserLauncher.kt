package unnamed

/** Built by the dependency graph (case 115) from what it passes in. */
class BrowserLauncher(
    val linkProvider: LinkProvider,
)
