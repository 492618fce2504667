/*
 * Builds _scope, a coroutine scope whose context joins baseContext's context, an element from
 * ContextElementFactory and a dispatcher backed by scopeCallback. It also wraps executor in a
 * SerialExecutor2, which it keeps as serialExecutor.
 */
package unnamed

import android.os.Handler
import android.os.Looper
import java.util.concurrent.Executor

class AppScope(
    val baseContext: CoroutineScopeImpl,
    val executor: Executor,
    dispatcher: CoroutineDispatcherBase
) {

    val _scope: CoroutineScopeImpl
    val serialExecutor: SerialExecutor2
    val mainThreadFlag: ThreadLocal<Boolean>
    val scopeCallback: HandlerExecutor

    init {
        val mainHandler = Handler(Looper.getMainLooper())
        serialExecutor = SerialExecutor2(executor)
        mainThreadFlag = ThreadLocal<Boolean>()
        scopeCallback = HandlerExecutor(this, 2.toByte())

        // Must follow the scopeCallback assignment above, since the dispatcher is made from it.
        val callbackDispatcher: CoroutineDispatcherBase = DispatcherFactory.fromExecutor(scopeCallback)
        val scopeContext: CoroutineContextBase = baseContext.context
        val extraElement = ContextElementFactory.create()
        _scope = ScopeFactory.createScope(scopeContext + extraElement + callbackDispatcher)
    }
}
