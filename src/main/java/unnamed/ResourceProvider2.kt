package unnamed

/**
 * The video generator takes a second resource provider (ViewModelFactory7 passes both, by
 * position); it is the same string/resource source as [ResourceProvider].
 */
typealias ResourceProvider2 = ResourceProvider
