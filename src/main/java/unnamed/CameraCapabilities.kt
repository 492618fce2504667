/*
 * Exposes a camera's frame size, flash support, sensor orientation and zoom limit.
 */
package unnamed

interface CameraCapabilities {
    val width: Int
    val height: Int
    val isFlashAvailable: Boolean
    val sensorOrientation: Int
    val maxZoom: Int
}
