package unnamed

import android.content.Context

/** Built by the dependency graph (case 224) from what it passes in. */
class TemplateResolver(
    val context: Context,
    val templateRepository: TemplateRepository,
    val resourceProvider: ResourceProvider,
)
