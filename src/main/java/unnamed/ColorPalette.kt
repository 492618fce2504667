package unnamed

object ColorPalette {
    /**
     * Each component is a float from 0 to 1.
     */
    val darkRedColor: ColorValue = ColorValue(0.2f, 0.0f, 0.0f, 1.0f)
    val greenColor: ColorValue = ColorValue(0.05f, 0.7f, 0.1f, 1.0f)
    private val cyberpunkDarkBlue: ColorValue = ColorValue(0.0f, 0.0f, 0.2f, 1.0f)
    private val cyberpunkElectricBlue: ColorValue = ColorValue(0.0f, 0.0f, 1.0f, 1.0f)
    /**
     * Same components as darkRedColor.
     */
    private val cyberpunkDeepPurple: ColorValue = ColorValue(0.2f, 0.0f, 0.0f, 1.0f)
    private val cyberpunkBrightPurple: ColorValue = ColorValue(0.3f, 0.0f, 1.0f, 1.0f)
    private val cyberpunkBlack: ColorValue = ColorValue(0.0f, 0.0f, 0.0f, 1.0f)
    /**
     * The only entry whose last component is below 1.0.
     */
    private val cyberpunkAlienGreen: ColorValue = ColorValue(0.3f, 0.0f, 0.8f, 0.15f)
    private val cyberpunkAlienPurple: ColorValue = ColorValue(0.4f, 0.0f, 0.2f, 1.0f)
    private val cyberpunkAlienPink: ColorValue = ColorValue(0.4f, 0.0f, 1.0f, 1.0f)
}
