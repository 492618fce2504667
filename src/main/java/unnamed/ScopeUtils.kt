/*
 * Wraps kotlinx.coroutines scope helpers, delegating to the library's own functions.
 */
package unnamed

import java.util.concurrent.CancellationException
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.ensureActive

/**
 * A Job is added only when the context has none, so the scope can always be cancelled.
 */
fun CoroutineScope(context: CoroutineContext): CoroutineScope =
    kotlinx.coroutines.CoroutineScope(if (context[Job] != null) context else context + Job())

/**
 * The SupervisorJob keeps one child's failure from cancelling its siblings.
 */
fun MainScope() = kotlinx.coroutines.CoroutineScope(SupervisorJob() + Dispatchers.Main)


/**
 * A scope whose context holds no Job reports itself as active.
 */
val CoroutineScope.isActive: Boolean
    get() = coroutineContext[Job]?.isActive ?: true

fun CoroutineScope.cancel(cause: CancellationException?) {
    // Cancelling a scope with no Job throws IllegalStateException through error.
    val job = coroutineContext[Job] ?: error("Scope cannot be cancelled because it does not have a job: $this")
    job.cancel(cause)
}

suspend fun <R> coroutineScope(block: suspend CoroutineScope.() -> R): R {
    // The library's scope coroutine is internal to it, so its own coroutineScope runs the block.
    return kotlinx.coroutines.coroutineScope(block)
}

fun CoroutineScope.ensureActive(): Unit = coroutineContext.ensureActive()
