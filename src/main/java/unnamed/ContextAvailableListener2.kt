package unnamed

import android.content.Context
import androidx.activity.contextaware.OnContextAvailableListener

/**
 * A fun interface has one method, so callers can pass a lambda. It is the activities'
 * context-available listener (ComponentActivity.addOnContextAvailableListener).
 */
fun interface ContextAvailableListener2 : OnContextAvailableListener {
    override fun onContextAvailable(context: Context)
}
