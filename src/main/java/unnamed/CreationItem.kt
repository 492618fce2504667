package unnamed

/** A project folder as the folder screens pass it around: the same model as [FolderItem]. */
typealias CreationItem = FolderItem
