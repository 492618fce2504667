package unnamed

/** The use cases that open the editor's tool picker (upscaling) instead of their deep link's screen. */
object EditUseCases {
    val ids: Set<String> = setOf("upscale")
}
