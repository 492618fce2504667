/*
 * Creates Handlers that post asynchronous messages, choosing how by API level, and tries to build
 * one for the main looper when the object loads.
 */
package unnamed

import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Choreographer

object MainHandlers {
    @Volatile
    private var choreographer: Choreographer? = null

    @JvmField
    val DEFAULT_FLAGS: Int = 0

    init {
        // runCatching turns any failure while building the main-looper handler into null instead
        // of failing object initialization.
        runCatching { MainHandlerContext(createHandler(Looper.getMainLooper())) }.getOrNull()
    }

    @JvmStatic
    fun createHandler(looper: Looper): Handler = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
        Handler::class.java.getDeclaredMethod("createAsync",
            Looper::class.java).invoke(null, looper) as Handler
    } else try {
        Handler::class.java
            .getDeclaredConstructor(Looper::class.java, Handler.Callback::class.java, Boolean::class.javaPrimitiveType)
            .newInstance(looper, null, true)
    } catch (error: NoSuchMethodException) {
        Handler(looper)
    }
}
