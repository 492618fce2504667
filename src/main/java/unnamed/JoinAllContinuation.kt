@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlinx.coroutines.Job
import kotlinx.coroutines.joinAll

/**
 * Continuation of `joinAll`: holds its saved locals and resumes it.
 */
internal class JoinAllContinuation(completion: Continuation<Any?>?) : ContinuationImpl(completion) {
    /**
     * Saved int and object locals of the suspended joinAll call, kept between resumptions.
     */
    @JvmField var `I$0` = 0
    @JvmField var `I$1` = 0
    @JvmField var `I$2` = 0
    @JvmField var `I$3` = 0
    @JvmField var `L$0`: Any? = null
    @JvmField var `L$1`: Any? = null
    @JvmField var `L$2`: Any? = null
    @JvmField var `L$3`: Any? = null
    @JvmField var label = 0
    var result: Result<Any?> = Result.success(null)

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // The sign bit marks this as a resumption, as joinAll marks its own continuation.
        label = label or Int.MIN_VALUE
        // joinAll knows only its own continuation, so it is called again, with this one, over the
        // saved jobs (L$1, where joinAll keeps them); the jobs already joined return at once.
        val jobs: suspend (Array<out Job>) -> Unit = ::joinAll
        @Suppress("UNCHECKED_CAST")
        val join = jobs as (Any?, Continuation<Any?>) -> Any?
        return join(`L$1`, this)
    }
}
