/*
 * A camera event carrying the ActiveCamera it concerns; as a data class it compares by that value.
 */
package unnamed

data class RequestClose(
    val activeCamera: ActiveCamera
) : CameraEvent()
