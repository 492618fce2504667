/*
 * Broadcast receiver that passes each received intent straight to the callback and ignores the
 * context.
 */
package unnamed

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

class IntentForwardingReceiver(val callback: SelectedBitmapEvent<Any>) : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        callback(intent)
    }
}
