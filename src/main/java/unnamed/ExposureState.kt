package unnamed

/** A template the prompt edit offers: one of the editor's edit models. */
typealias EditorTemplate = EditModel

/**
 * The editor's prompt-edit templates (the edit models of the AI models catalogue) and the camera
 * controls of the change-camera tool (read from its config's slider ranges).
 */
class ExposureState(private val repository: ImageEditorRepository) {

    suspend fun getInpaintingTemplates(): Either<ErrorInfo, List<EditorTemplate>?> = repository.getEditModels()

    /** The controls [config] allows: the axes whose range is not empty, and the largest values. */
    fun getCameraControls(config: ChangeCameraConfig): Either<ErrorInfo, CameraControls?> {
        val axes = listOf("rotate" to config.rotate, "vertical" to config.vertical, "closeup" to config.closeup)
            .filter { (_, range) -> range.max > range.min }
        return Either.Right(
            CameraControls(
                cameraKeys = axes.map { it.first }.filter { it != "closeup" },
                maxCamValue = maxOf(config.rotate.max, config.vertical.max),
                blurKeys = axes.map { it.first }.filter { it == "closeup" },
                maxBlurValue = config.closeup.max,
            )
        )
    }
}

/** The camera controls of a model: the angle axes and the close-up (depth) control, with their largest values. */
data class CameraControls(
    val cameraKeys: List<String>,
    val maxCamValue: Int,
    val blurKeys: List<String>,
    val maxBlurValue: Int,
) {
    fun availableCameraKeys(): List<String> = cameraKeys
    fun availableBlurKeys(): List<String> = blurKeys
}

/** The camera controls the editor shows for one model ([modelName]). */
data class CameraControlState(
    val modelName: String,
    val availableBlurTypes: List<String> = emptyList(),
    val maxAperture: Int = 0,
    val availableCameraTypes: List<String> = emptyList(),
    val maxAngleRange: Int = 0,
)
