package unnamed

data class RelightLight(
    val azimuth: Int,
    val elevation: Int,
    val type: LightType,
    val color: String,
    val intensity: Int
) {
    /**
     * Shorthand for a neutral white light: type NEUTRAL, color "#ffffff".
     */
    constructor(azimuth: Int, elevation: Int, intensity: Int) :
            this(azimuth, elevation, LightType.NEUTRAL, "#ffffff", intensity)
}
