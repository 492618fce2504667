package unnamed

/** How the relight tool lights an image: by the light settings, or by copying another image's light. */
enum class RelightMode(val value: String) {
    SETTINGS("settings"),
    LIGHT_TRANSFER("light-transfer");

    fun value(): String = value

    fun key(): String = value
}
