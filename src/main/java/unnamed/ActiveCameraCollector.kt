/*
 * Suspends until the camera's state flow reaches an opened or closed state, then signals the
 * active camera's session guard.
 */
package unnamed

import kotlinx.coroutines.flow.first

class ActiveCameraCollector(private val active: ActiveCamera) {
    suspend operator fun invoke() {
        active.camera.stateFlow.first { it is CameraOpenedState || it is CameraClosedState }
        active.sessionGuard.signal()
    }
}
