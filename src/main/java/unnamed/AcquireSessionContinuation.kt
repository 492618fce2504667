/*
 * Carries the suspended state of CameraGraphImpl.acquireSession: on resume, invokeSuspend records
 * the outcome in result and calls acquireSession again, passing itself so that method can continue
 * from label.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.coroutines.jvm.internal.DebugMetadata

@DebugMetadata(c = "androidx.camera.camera2.pipe.graph.CameraGraphImpl", f = "CameraGraphImpl.kt", l = [175], m = "acquireSession", v = 1)
class AcquireSessionContinuation(
    private val graph: CameraGraphImpl,
    completion: Continuation<Any?>?,
) : ContinuationImpl(completion) {
    @JvmField
    var label = 0

    @JvmField
    var result: Any? = null
    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // OR-ing in the sign bit flags label while keeping its low bits intact.
        this.label = label or Int.MIN_VALUE
        return graph.acquireSession(this)
    }
}
