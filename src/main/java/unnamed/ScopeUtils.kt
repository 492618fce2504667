package unnamed

import java.util.concurrent.CancellationException
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.Dispatchers

/**
 * A Job is added when the context lacks one, so the returned scope can be cancelled.
 */
fun CoroutineScope(context: CoroutineContext): CoroutineScope =
    ContextScope(if (context[Job] != null) context else context + Job())

/**
 * With a SupervisorJob, one failing child does not cancel its siblings.
 */
fun MainScope() = ContextScope(SupervisorJob() + Dispatchers.Main)


val CoroutineScope.isActive: Boolean
    get() = coroutineContext[Job]?.isActive ?: true

fun CoroutineScope.cancel(cause: CancellationException?) {
    val job = coroutineContext[Job] ?: error("Scope cannot be cancelled because it does not have a job: $this")
    job.cancel(cause)
}

suspend fun <R> coroutineScope(block: suspend CoroutineScope.() -> R): R {
    return suspendCoroutineUninterceptedOrReturn { uCont ->
        val coroutine = ScopeCoroutine(uCont, uCont.context)
        coroutine.startUndispatchedOrReturn(true, coroutine, block)
    }
}

fun CoroutineScope.ensureActive(): Unit = coroutineContext.ensureActive()
