/*
 * Describes one capture request: the target streams plus optional camera2 parameters, metadata,
 * listeners, template and config, which default to empty or null. toString prints only the
 * streams, the template when present, and the hashCode in hex. The nested CaptureListener gives
 * every callback an empty default body, so implementers override only the events they need.
 */
package unnamed

import android.hardware.camera2.CaptureRequest

class StreamRequest(
    val streams: List<StreamId>,
    val parameters: Map<CaptureRequest.Key<*>, Any?> = emptyMap(),
    val metadata: Map<Metadata2.Key<*>, Any?> = emptyMap(),
    val listeners: List<CaptureListener> = emptyList(),
    val template: RequestTemplate? = null,
    val config: RequestConfig? = null
) {

    override fun toString(): String {
        val templateN: RequestTemplate? = this.template;
        // For example, this gives Request(streams=[a, b], template=X)@ followed by the hex hash.
        // When the template is null, the ", template=" part is dropped.
        return "Request(streams=${this.streams}${(if (templateN == null) "" else ", template=$templateN")})@${Integer.toHexString(this.hashCode())}"
    }

    interface CaptureListener {
        open fun onCaptureStarted(source: SurfaceSource, frameNumber: Long, timestamp: Long) {
            return
        }

        open fun onCaptureProgressed(
            source: SurfaceSource,
            frameNumber: Long,
            result: FrameResult
        ) {
            return
        }

        open fun onCaptureFailed(
            source: SurfaceSource,
            frameNumber: Long,
            item: SelectableItem
        ) {
            return
        }

        open fun onCaptureCompleted(
            source: SurfaceSource,
            frameNumber: Long,
            result: FrameResult
        ) {
            return
        }

        /**
         * This is the only callback without a SurfaceSource. It receives the request itself.
         */
        open fun onRequestAttached(request: StreamRequest) {
            return
        }

        open fun onCaptureBufferLost(
            source: SurfaceSource,
            frameNumber: Long,
            range: MediaRange
        ) {
            return
        }

        open fun onReadoutStarted(
            source: SurfaceSource,
            frameNumber: Long,
            first: Int,
            second: Int
        ) {
            return
        }

        /**
         * Here sequenceId comes before frameNumber, so take care with argument order when
         * overriding.
         */
        open fun onCaptureSequenceCompleted(
            source: SurfaceSource,
            sequenceId: Long,
            frameNumber: Long
        ) {
            return
        }

        open fun onSessionError(source: SurfaceSource, errorCode: Int) {
            return
        }

        open fun onConfigured(source: SurfaceSource) {
            return
        }

        open fun onClosed(source: SurfaceSource) {
            return
        }

        open fun onSessionStarted(source: SurfaceSource, timestamp: Long) {
            return
        }

        open fun onConfigureFailed(source: SurfaceSource) {
            return
        }
    }
}
