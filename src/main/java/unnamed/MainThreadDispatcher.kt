/*
 * Runs actions on the Android main thread. handler, the lambda given to m8b, calls an action at
 * once when already on the main looper and otherwise posts it to a main-looper Handler.
 */
package unnamed

import android.os.Handler
import android.os.Looper

class MainThreadDispatcher(
    val source: ActionSlots
) : xr9 {
    var mainHandler: Handler? = null
    var ready = true
    val pending = mutableListOf<Any>()

    val readyListener: Function1<Unit, Unit> = { ready = true }

    val dispatcher = m8b { handler(it) }

    private fun handler(action: Any) {
        val actionFn = action as Function0<Unit>
        if (Looper.myLooper() == Looper.getMainLooper()) {
            actionFn()
        } else {
            // The Handler is created on the first off-thread call and reused after that.
            val handler = mainHandler ?: Handler(Looper.getMainLooper()).also { mainHandler = it }
            handler.post(actionFn)
        }
    }

    override fun e() {
        dispatcher.h?.dispose()
        dispatcher.a()
    }

    override fun d() {}

    override fun c() {
        dispatcher.e()
    }
}
