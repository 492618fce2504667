// Written from its callers: the share receivers call super.onReceive first. It is the
// generated injecting base; the graph has no receiver injector, so it injects nothing.
package receivers

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

abstract class BaseBroadcastReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
    }
}
