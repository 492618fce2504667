/*
 * Single shared CameraState2 instance that declares no members of its own.
 */
package unnamed

object EmptyPlaceholder : CameraState2()
