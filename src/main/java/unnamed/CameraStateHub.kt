/*
 * Forwards camera device and capture-session state events to lists of callbacks held in atomic
 * references. The hub creates one dispatcher of each kind. The device dispatcher is itself a
 * CameraDevice.StateCallback. The session dispatcher receives id-keyed events as a
 * CaptureSessionMonitor listener and hands each callback its own SessionWrapper in place of a
 * session. Every event reads the current list and calls each entry in list order.
 */
package unnamed

import android.hardware.camera2.CameraCaptureSession
import android.hardware.camera2.CameraDevice

public class CameraStateHub {
    public val deviceCallbacks: DeviceStateDispatcher = DeviceStateDispatcher()

    public val sessionCallbacks: SessionStateDispatcher = SessionStateDispatcher()

    public class DeviceStateDispatcher: CameraDevice.StateCallback() {
        public var callbacks: AtomicRef<List<CameraDevice.StateCallback>>
        init {
            callbacks = createValueState(emptyList())
        }

        override fun onClosed(device: CameraDevice) {
            // The for loop reads callbacks.value once before iterating, so a list stored during
            // dispatch only takes effect from the next event.
            for (callback in callbacks.value) {
                callback.onClosed(device)
            }
        }

        override fun onDisconnected(device: CameraDevice) {
            for (callback in callbacks.value) {
                callback.onDisconnected(device)
            }
        }

        // The error code is passed through unchanged.
        override fun onError(device: CameraDevice, error: Int) {
            for (callback in callbacks.value) {
                callback.onError(device, error)
            }
        }

        override fun onOpened(device: CameraDevice) {
            for (callback in callbacks.value) {
                callback.onOpened(device)
            }
        }
    }

    public class SessionStateDispatcher: CaptureSessionMonitor.SessionStateListener {
        /**
         * The id is not forwarded. Every session event, whatever its id, reaches callbacks as the
         * same session object.
         */
        override fun onClosed(id: String) {
            for (callback in callbacks.value) {
                callback.onClosed(session)
            }
        }

        /**
         * This one wrapper is passed for all six session events.
         */
        public val session: SessionWrapper = SessionWrapper()
        public override fun onConfigured(id: String) {
            for (callback in callbacks.value) {
                callback.onConfigured(session)
            }
        }
        public override fun onActive(id: String) {
            for (callback in callbacks.value) {
                callback.onActive(session)
            }
        }

        public override fun onCaptureQueueEmpty(id: String) {
            for (callback in callbacks.value) {
                callback.onCaptureQueueEmpty(session)
            }
        }

        public override fun onReady(id: String) {
            for (callback in callbacks.value) {
                callback.onReady(session)
            }
        }

        public val callbacks: AtomicRef<List<CameraCaptureSession.StateCallback>>
        init {
            callbacks = createValueState(emptyList())
        }

        override fun onConfigureFailed(id: String) {
            for (callback in callbacks.value) {
                callback.onConfigureFailed(session)
            }
        }
    }


}
