package unnamed

/**
 * Kind of a relight light: NEUTRAL is plain white light; GEL is tinted with the light's color.
 */
enum class LightType {
    NEUTRAL,
    GEL,
}
