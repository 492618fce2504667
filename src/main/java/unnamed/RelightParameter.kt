package unnamed

/** A setting of the selected relight light that a slider changes. */
enum class RelightParameter {
    AZIMUTH,
    ELEVATION,
    INTENSITY,
}
