package unnamed

/** Built by the dependency graph (case 36) from what it passes in. */
class ResourceSourceImpl(
    val loader: ResourceLoader,
)
