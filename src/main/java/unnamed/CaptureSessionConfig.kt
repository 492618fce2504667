/*
 * Declares a provider of capture formats and capture sizes, plus a callback receiving each capture
 * event.
 */
package unnamed

interface CaptureSessionConfig<TCaptureRequest> {
    fun getCaptureFormats(): List<StreamRequest.CaptureListener>
    fun getCaptureSizes(): List<SurfaceSource>
    interface CaptureCallback {
        fun onResult(result: CaptureEvent)
    }
}
