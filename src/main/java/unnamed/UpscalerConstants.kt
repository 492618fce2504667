package unnamed

/**
 * Upscaler identifiers.
 */
internal object UpscalerConstants {

    /**
     * Identifiers of the upscaler tools.
     */
    val upscalerIds: Set<String> = setOf("upscaler2")
}
