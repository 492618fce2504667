package unnamed

/** The kind of a folder as the folder screens name it: the same constants as [FolderType]. */
typealias CreationFolder = FolderType
