/*
 * Suspending extension that only calls the session state's o() and returns nothing.
 */
package unnamed

import androidx.camera.camera2.pipe.compat.CaptureSessionState

internal suspend fun CaptureSessionState.cameraDeviceCoroutine() {
    o()
}
