package unnamed

/** Request to open the [VirtualCamera]. */
internal data class RequestOpen(
    val virtualCamera: VirtualCamera,
    val sharedCameraIds: List<CameraId>,
    val graphListener: GraphListener,
    val isPrewarm: Boolean = false,
    val isForegroundObserver: ForegroundObserver,
) : CameraRequest()
