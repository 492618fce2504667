package unnamed

/** Built by the dependency graph (case 126) from what it passes in. */
class GifConverterImpl(
    val sessionTracker: SessionTracker,
) : GifConverter
