package unnamed

/**
 * The change-camera tool as the backend describes it: the ranges of rotation, vertical tilt and
 * closeup, how many camera shots may be chosen, and its unlimited-mode rules.
 */
data class ChangeCameraConfig(
    val disabled: Boolean,
    val rotate: CameraSliderRange,
    val vertical: CameraSliderRange,
    val closeup: CameraSliderRange,
    val maxSelections: Int,
    val expectedGenerationTime: Int?,
    val unlimitedMode: UnlimitedModeConfig?,
    val rotationAxisEnabled: Boolean,
    // Whether the tool runs on a Qwen model (the change-camera panel warns otherwise).
    val isQwenModel: Boolean = false,
) {
    /** The starting angles of a new camera shot. */
    fun toCameraAngles(): CameraAngles = CameraAngles(rotate.default, vertical.default, closeup.default)

    companion object {
        /** The ranges used while no config is loaded; the repository falls back to the same. */
        val DEFAULT_HORIZONTAL = CameraSliderRange(0, 360, 45)
        val DEFAULT_VERTICAL = CameraSliderRange(-30, 90, 0)
        val DEFAULT_ZOOM = CameraSliderRange(0, 10, 5)
    }
}
