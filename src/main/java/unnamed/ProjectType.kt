package unnamed

/** The kind of a stored folder; the same constants as [FolderType]. */
typealias ProjectType = FolderType
