package unnamed

/** Whether an entry of a project's file list is a file or a folder. */
enum class ProjectFileType {
    FILE,
    FOLDER,
}
