package unnamed

/**
 * Wraps an Int with no boxing in most uses. Only 0 through 6 are known, and fromValue returns null
 * for any other value.
 */
@JvmInline
public value class AeMode internal constructor(public val value: Int) {
    public companion object {
        /** The complete list of known [AeMode] instances. */
        private val values = listOf(
            AeMode(0),
            AeMode(1),
            AeMode(2),
            AeMode(3),
            AeMode(4),
            AeMode(5),
            AeMode(6),
        )

        /**
         * Returns the [AeMode] instance for the provided [value] integer,
         * or null if [value] does not match any known [AeMode].
         */
        public fun fromValue(value: Int): AeMode? = values.firstOrNull { it.value == value }
    }
}
