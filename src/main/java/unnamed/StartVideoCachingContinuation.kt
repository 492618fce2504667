/*
 * Pre-caches a video for a view holder as a resumable state machine. At label 0 it logs the start,
 * sets label 1 and runs CacheVideoInvoker on the IO dispatcher through withContext, returning
 * COROUTINE_SUSPENDED if that suspends. When the Boolean result arrives, either at once or on
 * resume at label 1, it picks a success log line or a warning log line. Any Exception raised
 * inside the try is logged as an error and the coroutine returns Unit instead of propagating it.
 */
package unnamed

import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlinx.coroutines.CoroutineScope
import timber.log.Timber
import kotlin.coroutines.jvm.internal.SuspendLambda

class StartVideoCachingContinuation(
    private val videoUrl: String,
    private val viewHolder: VideoConfiguratorAdapterDelegate.ViewHolder,
    continuation: Continuation3<StartVideoCachingContinuation>?
) : SuspendLambda(2, continuation), Function2<Any?, Any?, Any?> {

    var label: Int = 0

    override fun create(value: Any?, completion: Continuation3<*>?): Continuation3<Unit> {
        val new = StartVideoCachingContinuation(videoUrl, viewHolder, completion as Continuation3<StartVideoCachingContinuation>?)
        return new as Continuation3<Unit>
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        return (create(p1 as CoroutineScope, p2 as Continuation3<*>?) as StartVideoCachingContinuation).invokeSuspend(Unit)
    }

    override fun invokeSuspend(result: Any?): Any? {
        val coroutineState = this
        var outcome = result
        val state = coroutineState.label
        // Labels other than 0 and 1 are rejected before the try block, so this error is not caught
        // and logged by the catch below.
        if (state != 0 && state != 1) {
            ErrorUtils.throwIllegalState("call to 'resume' before 'invoke' with coroutine")
            return null
        }
        if (state == 0) {
            ResultUtils.throwOnFailure(outcome)
        }
        try {
            if (state == 0) {
                Timber.a.a("VIDEO_CONFIGURATOR: Starting background cache for: " + coroutineState.videoUrl)
                // Resumed with label 1 once caching finishes
                coroutineState.label = 1
                val ioDefaults = AppDefaults2.DEFAULT_CONFIG
                // CacheVideoInvoker gets the holder's analytics and the URL. Its result either
                // comes back here directly or arrives as the resume value at label 1.
                outcome = CoroutineLauncher.withContext(DispatcherHolder.IO, CacheVideoInvoker(coroutineState.viewHolder.analytics, null, coroutineState.videoUrl), coroutineState)
                if (outcome === COROUTINE_SUSPENDED) {
                    return COROUTINE_SUSPENDED
                }
            } else {
                ResultUtils.throwOnFailure(outcome)
            }
            // A result that is not a Boolean throws ClassCastException at this cast, which the
            // catch below logs.
            if (outcome as Boolean) {
                Timber.a.a("VIDEO_CONFIGURATOR: Video successfully pre-cached for faster loading in editor")
            } else {
                Timber.a.k("VIDEO_CONFIGURATOR: Video caching completed but may not be optimal")
            }
        } catch (ex: Exception) {
            Timber.a.c("VIDEO_CONFIGURATOR: Error during video caching: " + ex.message)
        }
        return Unit
    }
}
