/*
 * Binds camera use cases to a lifecycle owner through cameraProvider, inside a trace section that
 * is closed even when binding throws. Before binding, it refuses concurrent camera mode. It then
 * requests a resume on the coordinator, clears the suspended flag when a camera is active, and
 * sets resumed on each of that camera's sessions that is a CameraSessionAdapter. DEFAULT is one
 * shared binder over a fresh ViewModelKey.
 */
package unnamed

import android.os.Trace
import androidx.lifecycle.LifecycleOwner
import com.daltarel.freepik.features.camera.presentation.ui.CameraActivity

class CameraBinder(private val cameraProvider: ViewModelKey) : CameraAccess {

    fun bindToLifecycle(
        lifecycleOwner: LifecycleOwner,
        cameraSelector: CameraChoice,
        vararg useCases: CameraUseCase,
    ): BoundCamera {
        Trace.beginSection("CX:bindToLifecycle")
        try {
            // A null runtime counts as operating mode 0, so binding goes ahead; a runtime whose
            // factory is null throws instead.
            val operatingMode = cameraProvider.runtime?.let { runtime ->
                val factory = runtime.factory ?: throw IllegalStateException("CameraX not initialized yet.")
                factory.coordinator().operatingMode()
            } ?: 0
            // 2: concurrent camera mode
            if (operatingMode == 2) {
                throw UnsupportedOperationException(
                    "bindToLifecycle for single camera is not supported in concurrent camera mode, " +
                            "call unbindAll() first"
                )
            }
            // Resume the active camera and its session adapters.
            val runtime = cameraProvider.runtime
            if (runtime != null) {
                val factory = runtime.factory ?: throw IllegalStateException("CameraX not initialized yet.")
                val coordinator = factory.coordinator()
                // resumeRequested is set under the coordinator's lock even when no camera is
                // active, and the active camera is read under that same lock.
                val activeCamera = synchronized(coordinator.lock) {
                    coordinator.resumeRequested = true
                    coordinator.activeCamera
                }
                if (activeCamera != null) {
                    coordinator.suspended = false
                    for (session in activeCamera.sessions()) {
                        // Sessions of any other type are skipped and keep their current state.
                        val adapter = session as? CameraSessionAdapter
                        if (adapter != null) {
                            val controller = adapter.controller
                            synchronized(controller.lock) {
                                controller.resumed = true
                            }
                        }
                    }
                }
            }
            // The use cases fill the first list; the second list is always empty here.
            val wrapper = UseCaseBundle(useCases.toList(), emptyList())
            // The cast requires lifecycleOwner to be a CameraActivity; any other owner throws
            // ClassCastException.
            return cameraProvider.bind(
                lifecycleOwner as CameraActivity,
                cameraSelector,
                wrapper,
            )
        } finally {
            Trace.endSection()
        }
    }

    companion object {
        @JvmField
        val DEFAULT = CameraBinder(ViewModelKey())
    }
}
