package unnamed

/** Another name the code uses for [CreationStatus] (a creation's job progress). */
typealias LayoutMode = CreationStatus
