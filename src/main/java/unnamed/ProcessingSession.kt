/*
 * Mutable holder for session, device, queue and reader handles plus a last timestamp and retry
 * count.
 */
package unnamed

import androidx.compose.ui.graphics.drawscope.DrawScope

class ProcessingSession {
    var captureSession: CaptureSessionHandle? = null
    var cameraDevice: HardwareCanvas? = null
    val frameQueue: ComposeSize = ComposeSize()
    var imageReader: DrawScope? = null
    var lastTimestamp: Long = 0
    var retryCount: Int = 0
}
