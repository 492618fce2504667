/*
 * Keeps camera capture settings in an atomic state and turns them into a map keyed by camera2
 * capture-request keys. updateSettings merges partial changes into the current settings, and
 * toRequestParameters reads the latest settings and emits only those that are set.
 */
package unnamed

import android.hardware.camera2.CaptureRequest
import android.hardware.camera2.params.MeteringRectangle

class CaptureSettingsStore {

    val settingsState: AtomicRef<CaptureSettings> = createValueState(CaptureSettings())

    /**
     * A null argument keeps the previous value, so callers pass only what changes. For example,
     * updateSettings(afLock = true) leaves every mode and region as it was. A field, once set,
     * cannot be cleared back to null through this method.
     */
    fun updateSettings(
        aeMode: AeMode? = null,
        afMode: AfMode? = null,
        awbMode: AwbMode? = null,
        flashMode: FlashMode? = null,
        aeRegions: List<MeteringRectangle>? = null,
        afRegions: List<MeteringRectangle>? = null,
        awbRegions: List<MeteringRectangle>? = null,
        aeLock: Boolean? = null,
        afLock: Boolean? = null,
        awbLock: Boolean? = null
    ) {
        // The new settings are built from prev, the state current at the moment of the update,
        // rather than from a value read earlier.
        settingsState.update { prev ->
            CaptureSettings(
                aeMode = aeMode ?: prev.aeMode,
                afMode = afMode ?: prev.afMode,
                awbMode = awbMode ?: prev.awbMode,
                flashMode = flashMode ?: prev.flashMode,
                aeRegions = aeRegions.takeIf { it?.isNotEmpty() == true } ?: prev.aeRegions,
                afRegions = afRegions.takeIf { it?.isNotEmpty() == true } ?: prev.afRegions,
                awbRegions = awbRegions.takeIf { it?.isNotEmpty() == true } ?: prev.awbRegions,
                aeLock = aeLock ?: prev.aeLock,
                afLock = afLock ?: prev.afLock,
                awbLock = awbLock ?: prev.awbLock
            )
        }
    }

    /**
     * Reads the settings once, so every key comes from the same state. Null fields are left out of
     * the map, and entries keep the order of the puts below.
     */
    fun toRequestParameters(): LinkedHashMap<CaptureRequest.Key<*>, Any> {
        val settings = settingsState.value
        return LinkedHashMap<CaptureRequest.Key<*>, Any>().apply {
            settings.aeMode?.let { put(CaptureRequest.CONTROL_AE_MODE, it.value) }
            // The AF, AWB and flash mode values are converted with toInt(), since these camera2
            // keys take Int values; the AE mode value is put as it is.
            settings.afMode?.let { put(CaptureRequest.CONTROL_AF_MODE, it.value.toInt()) }
            settings.awbMode?.let { put(CaptureRequest.CONTROL_AWB_MODE, it.value.toInt()) }
            settings.flashMode?.let { put(CaptureRequest.FLASH_MODE, it.value.toInt()) }
            // Region lists become arrays, since the camera2 region keys take MeteringRectangle
            // arrays.
            settings.aeRegions?.let { put(CaptureRequest.CONTROL_AE_REGIONS, it.toTypedArray()) }
            settings.afRegions?.let { put(CaptureRequest.CONTROL_AF_REGIONS, it.toTypedArray()) }
            settings.awbRegions?.let { put(CaptureRequest.CONTROL_AWB_REGIONS, it.toTypedArray()) }
            settings.aeLock?.let { put(CaptureRequest.CONTROL_AE_LOCK, it) }
            settings.awbLock?.let { put(CaptureRequest.CONTROL_AWB_LOCK, it) }
        }
    }
}
