package unnamed

/**
 * Callers release the session through AutoCloseable, for example inside use {}.
 */
interface CameraSession2 : AutoCloseable {
    val frameSource: SessionStateFlow
    val statusFlow: DelegatingStateFlow

    /**
     * Represents changes in camera availability.
     */
    sealed class CameraStatus {
        /**
         * Indicates that camera priorities may have been changed.
         */
        object CameraPrioritiesChanged : CameraStatus() {
            /**
             * Objects have no generated toString, so a fixed name keeps log output readable.
             */
            override fun toString(): String = "CameraPrioritiesChanged"
        }

        /**
         * Indicates that a specific camera has become available.
         */
        class CameraAvailable(val camera: CameraId) : CameraStatus() {
            /**
             * A plain class, so two instances for the same camera are not equal. Compare the
             * camera field instead.
             */
            override fun toString(): String = "CameraAvailable(camera=$camera)"
        }

        /**
         * Indicates that a specific camera has become unavailable.
         */
        class CameraUnavailable(val camera: CameraId) : CameraStatus() {
            override fun toString(): String = "CameraUnavailable(camera=$camera)"
        }

        /**
         * Indicates missing camera status information.
         */
        object UnknownCameraStatus : CameraStatus() {
            override fun toString(): String = "UnknownCameraStatus"
        }
    }
}
