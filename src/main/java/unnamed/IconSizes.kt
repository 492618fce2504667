package unnamed

/** The pixel sizes an icon can be downloaded in (PNG; an SVG has no size). */
enum class IconSizes(private val px: Int) {
    SIZE_16(16),
    SIZE_24(24),
    SIZE_32(32),
    SIZE_64(64),
    SIZE_128(128),
    SIZE_256(256),
    SIZE_512(512);

    /** The size as the download request sends it. */
    fun value(): Int = px

    fun pixelSize(): Int = px
}
