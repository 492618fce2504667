/*
 * Describes a camera feature for video stabilization whose acceptance depends on its mode and on
 * the device capabilities.
 */
package unnamed

class VideoStabilizationFeature : BaseComponent() {

    /**
     * Fixed at PREVIEW, so canAccept returns true here; DEFAULT_MODE holds a different value, OFF.
     */
    val mode: SessionMode = SessionMode.PREVIEW

    override val key: FeatureType = FeatureType.VIDEO_STABILIZATION

    /**
     * additionalInfo is not consulted; only the mode and the capabilities decide.
     */
    override fun canAccept(
        capabilities: CameraCapabilities,
        additionalInfo: ListPair<SurfaceLayerContainer<*>, VideoStreamMeta>
    ): Boolean = when (mode) {
        SessionMode.OFF -> true
        SessionMode.PREVIEW -> true
        SessionMode.ON -> capabilities.supportsStabilization()
        SessionMode.PREVIEW_STABILIZED -> capabilities.supportsPreviewStabilization()
    }

    override fun toString(): String = "VideoStabilizationFeature(mode=${mode.name})"

    companion object {
        val DEFAULT_MODE = SessionMode.OFF
    }
}
