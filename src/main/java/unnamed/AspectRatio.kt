package unnamed

/** Another name the code uses for [AspectRatio2]. */
typealias AspectRatio = AspectRatio2
