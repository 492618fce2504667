package unnamed

/** Built by the dependency graph (case 70) from what it passes in. */
class TemplateTextMapper(
    val resourceProvider: ResourceProvider,
)
