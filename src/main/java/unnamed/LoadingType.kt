package unnamed

/** The image editor's tool as the launchers and panel titles name it: [EditJobType]. */
typealias LoadingType = EditJobType
