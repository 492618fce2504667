/*
 * Suspends while collecting the owner session's status flow into a CameraStatusCollector.
 */
package unnamed

internal class Camera2ControllerJob(private val owner: Camera2CameraController) {
  suspend fun run() {
    owner.session.statusFlow.collect(CameraStatusCollector(owner))
  }
}
