package unnamed

/** The video urls a [VideoPreloadManager] keeps preloading (the pager's neighbours). */
typealias UrlSelection = Set<String>
