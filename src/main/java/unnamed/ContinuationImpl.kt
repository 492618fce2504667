/*
 * Base continuation that carries a coroutine context, which is taken from the completion when none
 * is passed. It also caches the wrapper that the context's interceptor builds around it.
 * intercepted() asks the interceptor once and then reuses the stored result. releaseIntercepted()
 * hands a real wrapper back to the interceptor and marks the slot completed.
 */
package unnamed

import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext

abstract class ContinuationImpl(
    completion: Continuation4<Any?>?,
    private val _context: CoroutineContext?
) : BaseContinuation(completion) {
    constructor(completion: Continuation4<Any?>?) : this(completion, completion?.getContext())

    /**
     * Throws NullPointerException if the object was built with a null completion and no explicit
     * context.
     */
    override fun getContext(): CoroutineContext = _context!!

    @Transient
    private var intercepted: Continuation4<Any?>? = null

    public fun intercepted(): Continuation4<Any?> =
        intercepted
            ?: (getContext().get(ContinuationInterceptor.Key)?.interceptContinuation(this) ?: this).also {
            intercepted = it
    }

    override fun releaseIntercepted() {
        val intercepted = intercepted
        if (intercepted != null && intercepted !== this) {
            getContext().get(ContinuationInterceptor.Key)!!.releaseInterceptedContinuation(intercepted)
        }
        this.intercepted = CompletedContinuation
    }
}
