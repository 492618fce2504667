package unnamed

/** Another name the code uses for [GalleryType] (a creation's media kind). */
typealias CreationType = GalleryType
