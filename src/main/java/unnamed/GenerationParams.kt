package unnamed

/** Another name the code uses for [Creation] (one creation as the app shows it). */
typealias GenerationParams = Creation
