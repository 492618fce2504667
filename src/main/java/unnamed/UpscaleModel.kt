package unnamed

/** The editor state's name for the selected upscale model. */
typealias UpscaleModel = UpscaleConfig
