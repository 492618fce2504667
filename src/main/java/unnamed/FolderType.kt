package unnamed

/** Kind of a project folder (FolderTypeScheme without its ROOT, which maps to FOLDER). */
enum class FolderType {
    PROJECT,
    FOLDER,
    PROJECT_DEFAULT,
    WORKSPACE,
}
