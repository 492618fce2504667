/*
 * Reads camera characteristics, mostly torch strength levels, substituting 1 when a holder returns
 * no value, and reports whether the torch offers more than one level.
 */
package unnamed

import android.hardware.camera2.CameraCharacteristics

fun getSessionCharacteristicKeys(characteristics: CameraCharacteristics): List<CameraCharacteristics.Key<*>> {
    return characteristics.availableSessionCharacteristicsKeys
}

fun getTorchStrengthDefault(holder: CameraHolder): Int {
    val key = CameraCharacteristics.FLASH_TORCH_STRENGTH_DEFAULT_LEVEL
    val value = holder.get(key)
    // A camera that reports no default torch level yields 1.
    return value ?: 1
}

fun getIntKeyOrOne(holder: CameraHolder): Int {
    val key = HelperFunctions.torchStrengthMaxKey()
    val value = holder.get(key) as Int?
    return value ?: 1
}

fun hasMultipleLevels(holder: CameraHolder): Boolean {
    val key = HelperFunctions.torchStrengthMaxKey()
    // For example, a maximum of 5 gives true, while a null maximum or a maximum of 1 gives false.
    val value = holder.get(key) as Int?
    return value != null && value > 1
}
