/*
 * Wraps a camera identifier string; toString adds a fixed prefix, and validate rejects blank
 * values.
 */
package unnamed

@JvmInline
value class CameraId(val value: String) {
    companion object {
        fun validate(value: String) {
            require(!value.isBlank()) { "CameraId cannot be null or blank!" }
        }

        fun withPrefix(value: String) = "CameraId-$value"
    }

    override fun toString(): String {
        return withPrefix(value)
    }
}
