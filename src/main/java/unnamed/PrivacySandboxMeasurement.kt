package unnamed

import android.adservices.measurement.MeasurementManager
import android.content.Context

/**
 * Both lookups are asserted non-null, so construction throws when no measurement manager is
 * returned.
 */
private class PrivacySandboxMeasurement(
    context: Context,
    variant: Byte,
) : MeasurementBase(
    // Variant 1 looks the manager up as a system service, any other uses MeasurementManager.get.
    when (variant) {
        1.toByte() -> context.getSystemService(MeasurementManager::class.java)!!
        else -> MeasurementManager.get(context)!!
    },
)
