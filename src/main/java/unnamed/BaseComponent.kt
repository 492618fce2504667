package unnamed

internal abstract class BaseComponent {

    init {
        lazy(ComponentValueFactory(this, 20.toByte()))
    }

    /**
     * Checks if this component can be used with the given camera info and resolutions.
     * The base implementation accepts everything.
     *
     * @param cameraInfo The camera information.
     * @param resolutions The resolutions to check.
     * @return always `true` here.
     */
    open fun canAccept(
        cameraInfo: CameraInfoSource,
        resolutions: ResolutionSet
    ): Boolean {
        return true
    }

    /**
     * Creates the [ComponentHandle] of this component.
     */
    abstract fun createComponent(): ComponentHandle

    companion object {
        /**
         * Runs once, when BaseComponent is first initialized, before any subclass instance exists.
         */
        init {
            PresetFeature()
            VideoStabilizationFeature()
            ImageFormatFeature()
            FallbackFeature()
        }
    }
}
