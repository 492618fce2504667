package unnamed

/**
 * A preset place of the selected relight light (the relight panel's position picker): its
 * azimuth (-180..180, 0 = in front) and elevation (-90..90, 0 = level).
 */
enum class LightPosition(val azimuth: Int, val elevation: Int) {
    FRONT(0, 0),
    LEFT(-90, 0),
    RIGHT(90, 0),
    BACK(180, 0),
    TOP(0, 90),
    BOTTOM(0, -90);

    /** [light] moved here; its type, colour and intensity stay. */
    fun applyTo(light: RelightLight): RelightLight = light.copy(azimuth = azimuth, elevation = elevation)
}
