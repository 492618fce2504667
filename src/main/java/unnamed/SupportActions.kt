package unnamed

/** Built by the dependency graph (supportActions()) from what it passes in. */
class SupportActions(
    val supportRepository: SupportRepository,
    val tag: Byte,
)
