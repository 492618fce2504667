package unnamed

/**
 * Holds one Boolean fixed at construction.
 */
class FlagHolder2(val flag: Boolean)
