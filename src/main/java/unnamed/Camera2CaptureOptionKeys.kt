/*
 * Holds three typed option keys, each created once from a string name through KeyFactory.
 */
package unnamed

object Camera2CaptureOptionKeys {
    val extensionModeKey = KeyFactory.of<Int>("androidx.camera.camera2.pipe.extensionMode")

    val captureRequestTagKey = KeyFactory.of<Any>("androidx.camera.camera2.pipe.captureRequestTag")

    val ignore3ARequiredParametersKey = KeyFactory.of<Boolean>("androidx.camera.camera2.pipe.ignore3ARequiredParameters")
}
