/*
 * Publishes a named numeric counter to system tracing, only on Android Q and later.
 */
package unnamed

import android.os.Build
import android.os.Trace

internal object TraceCounters {
    fun setCounter(value: Long, name: String) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            Trace.setCounter(name, value)
        }
    }
}
