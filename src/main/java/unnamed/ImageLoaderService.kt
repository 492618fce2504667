package unnamed

/**
 * The video generator's image loading service (ViewModelFactory7's `imageLoader`): reads image
 * sizes and streams from content URIs, as [ImageLoader] does.
 */
typealias ImageLoaderService = ImageLoader
