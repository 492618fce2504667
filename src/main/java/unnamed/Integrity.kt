package unnamed

/** How the stored bytes of an upload compare with the checksum sent for them. */
enum class Integrity {
    MATCH, MISMATCH, UNKNOWN;

    companion object {
        /** The service's value ("match", "mismatch"); anything else, or none, is UNKNOWN. */
        @JvmStatic
        fun fromValue(value: String?): Integrity? = when (value?.lowercase()) {
            null -> null
            "match" -> MATCH
            "mismatch" -> MISMATCH
            else -> UNKNOWN
        }
    }
}
