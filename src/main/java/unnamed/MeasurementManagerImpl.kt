/*
 * Wraps the platform MeasurementManager for the given context in MeasurementManagerBase.
 */
package unnamed

import android.adservices.measurement.MeasurementManager
import android.content.Context

internal class MeasurementManagerImpl(context: Context) :
    MeasurementManagerBase(MeasurementManager.get(context))
