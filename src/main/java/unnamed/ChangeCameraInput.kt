package unnamed

/**
 * A change-camera request: the source, the shots moved off their starting angles ([angles]), all
 * shots of the panel, the detection of the subject, and the output folder.
 */
data class ChangeCameraInput(
    val sourceImage: EditSource,
    val angles: List<CameraAngles>,
    val angleCount: Int,
    val shots: List<CameraAngles>,
    val outputDetection: CameraDetection?,
    // forceCredits of the request (null when unlimited mode does not apply).
    val options: Boolean?,
    val messageRef: String?,
    val layerId: Long?,
    val folderReference: String? = null,
    val width: Int = 0,
    val height: Int = 0,
)
