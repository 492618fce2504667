package unnamed

/** Built by the dependency graph (case 70) from what it passes in. */
class TemplateRemoteSourceImpl(
    val apiService: FreepikApi,
    val styleRepository: StyleRepository,
    val textMapper: TemplateTextMapper,
) : TemplateRemoteSource
