/*
 * Reports whether platform tracing is enabled. On Android Q and later it asks Trace directly. On
 * earlier versions it calls Trace.isTagEnabled by reflection with the app trace tag, and it caches
 * both the method and the tag after the first lookup.
 */
package unnamed

import android.os.Build
import android.os.Trace
import android.util.Log

import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method

object TraceHelper {
    @JvmField var appTraceTag = 0L

    @JvmField var isTagEnabledMethod: Method? = null

    @JvmField var beginSectionMethod: Method? = null

    @JvmField var endSectionMethod: Method? = null

    @JvmField var asyncSectionMethod: Method? = null

    @JvmStatic
    fun isEnabled(): Boolean {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            return Trace.isEnabled()
        }
        try {
            var method = isTagEnabledMethod
            // The first call reads TRACE_TAG_APP and looks up the method, and later calls reuse
            // the cached values.
            if (method == null) {
                val appTraceTagField =
                    Trace::class.java.getField("TRACE_TAG_APP")
                appTraceTag = appTraceTagField.getLong(null)
                method = Trace::class.java.getMethod("isTagEnabled", java.lang.Long.TYPE)
                isTagEnabledMethod = method
            }
            requireNotNull(method)
            return method.invoke(null, appTraceTag) as Boolean
        } catch (e: Exception) {
            // A failure thrown inside isTagEnabled is rethrown as is if it is a RuntimeException
            // and wrapped otherwise. Lookup failures are logged and treated as tracing disabled.
            if (e is InvocationTargetException) {
                val cause = e.cause
                if (cause is RuntimeException) {
                    throw cause
                }
                throw RuntimeException(cause)
            } else {
                Log.v("Trace", "Unable to call isTagEnabled via reflection", e)
                return false
            }
        }
    }
}
