package unnamed

import android.content.Context

/**
 * A fun interface has one method, so callers can pass a lambda.
 */
fun interface ContextAvailableListener2 {
    fun onContextAvailable(context: Context)
}
