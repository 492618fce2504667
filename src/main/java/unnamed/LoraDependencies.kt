package unnamed

/**
 * What a [FilterViewModel2] is built with. The base view model reads none of it; the screens
 * that extend it add their own needs here.
 */
class LoraDependencies
