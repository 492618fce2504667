package unnamed

/** Built by the dependency graph (case 18) from what it passes in. */
class EditorCleaner(
    val editorRepository: EditorRepository,
    val templateRepository: TemplateRepository,
    val appInfo: AppInfo,
)
