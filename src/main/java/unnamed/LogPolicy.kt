package unnamed

/**
 * Trace setting of the atomic holders: with None no value is stringified.
 */
sealed class LogPolicy {
    object None : LogPolicy()

    object Default : LogPolicy()

    object Shared : LogPolicy()
}
