package unnamed

/**
 * Throws [kotlin.IllegalStateException] with a [message].
 *
 * ```
 * throwIllegalState("Something is wrong.")
 * ```
 */
public fun throwIllegalState(message: String): Nothing = throw IllegalStateException(message)

/**
 * Throws [kotlin.IllegalStateException] with a [message]; declared to return [Void].
 */
public fun throwIllegalStateAsVoid(message: String): Void {
    // This is declared as Void rather than Nothing, so callers see a normal return type. The body
    // always throws.
    throw IllegalStateException(message)
}

/**
 * Throws [kotlin.IllegalArgumentException] with a [message].
 *
 * ```
 * throwIllegalArgument("Something is wrong.")
 * ```
 */
public fun throwIllegalArgument(message: String): Nothing = throw IllegalArgumentException(message)
