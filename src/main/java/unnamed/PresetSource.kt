package unnamed

/**
 * The sections of the image editor's adjust tool, in the order their tabs show: LUT presets,
 * then the color, light, tint, grain and rotate controls. The panel opens on LIGHT.
 */
enum class PresetSource {
    LUT,
    COLOR,
    LIGHT,
    TINT,
    GRAIN,
    ROTATE,
}
