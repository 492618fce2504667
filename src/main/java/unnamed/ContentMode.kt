package unnamed

/** How the prompt of a clip is written: by the user (MANUAL) or by the service (AUTO). */
enum class ContentMode(val value: String) {
    AUTO("auto"),
    MANUAL("manual");

    /** The name the service uses for this mode. */
    fun label(): String = value
}
