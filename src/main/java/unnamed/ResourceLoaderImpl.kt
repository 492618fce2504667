package unnamed

/** Built by the dependency graph (case 37) from what it passes in. */
class ResourceLoaderImpl(
    val parser: DefaultResourceParser,
) : ResourceLoader
