package unnamed

/** Processing state of a brand kit as the service reports it; unknown values map to UNKNOWN. */
enum class BrandKitStatus {
    READY,
    PROCESSING,
    FAILED,
    UNKNOWN;

    companion object {
        fun fromRaw(raw: String?): BrandKitStatus =
            entries.firstOrNull { it.name.equals(raw?.trim(), ignoreCase = true) } ?: UNKNOWN

        fun fromString(raw: String?): BrandKitStatus = fromRaw(raw)
    }
}
