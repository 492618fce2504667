/*
 * On devices below Android P, forwards coroutine exceptions to the thread's uncaught-exception
 * pre-handler, which is found by reflection. The field starts as this, which marks the lookup as
 * not yet done. The first call then caches the Method or null, so the lookup runs only once.
 */
package unnamed

import android.os.Build
import java.lang.reflect.Method
import java.lang.reflect.Modifier
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

internal class PreHandlerExceptionHandler : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {

    @Volatile
    private var _preHandler: Any? = this

    override fun handleException(context: CoroutineContext, exception: Throwable) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
            val preHandler = getPreHandler()
            // invoke(null) calls the static method. A result that is not an
            // UncaughtExceptionHandler becomes null, and then nothing is reported.
            val uncaughtExceptionHandler = preHandler?.invoke(null) as? Thread.UncaughtExceptionHandler
            uncaughtExceptionHandler?.uncaughtException(Thread.currentThread(), exception)
        }
    }

    private fun getPreHandler(): Method? = when (val preHandler = _preHandler) {
        this -> {
            val preHandler = try {
                Thread::class.java.getDeclaredMethod("getUncaughtExceptionPreHandler")
            } catch (e: Throwable) {
                // A lookup failure, or a method that is not public and static, caches null so
                // reflection is not tried again.
                null
            }?.takeIf { method ->
                Modifier.isPublic(method.modifiers) && Modifier.isStatic(method.modifiers)
            }
            _preHandler = preHandler
            preHandler
        }
        else -> preHandler as Method?
    }
}
