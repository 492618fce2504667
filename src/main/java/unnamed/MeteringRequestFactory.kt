/*
 * Declares camera metering requests: buildRequest takes optional modes and three MeteringRectangle
 * lists, all defaulting to null, and returns a deferred Result3A.
 */
package unnamed

import android.hardware.camera2.params.MeteringRectangle

interface MeteringRequestFactory {
    fun buildRequest(
        aeMode: AeMode? = null,
        afMode: AfMode? = null,
        awbMode: FlashMode? = null,
        regions: List<MeteringRectangle>? = null,
        regions2: List<MeteringRectangle>? = null,
        regions3: List<MeteringRectangle>? = null
    ): DeferredJob<Result3A>

    fun createSettings(aeMode: AeMode): FirstLayoutSignal
    fun createDefaultSettings(): FirstLayoutSignal
}
