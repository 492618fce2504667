package unnamed

/** Kind of ban the server sends as `ban_type`; keeps the server's value. */
data class BanType(val value: String) {
    companion object {
        @JvmStatic
        fun fromValue(value: String?): BanType? = value?.takeUnless { it.isBlank() }?.let(::BanType)

        @JvmStatic
        fun fromCode(code: String?): BanType? = fromValue(code)
    }
}
