/*
 * Gives a camera backend's string identifier its own inline type.
 */
package unnamed

@JvmInline
value class CameraBackendId(val value: String)
