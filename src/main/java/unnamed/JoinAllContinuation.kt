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
        // The sign bit marks this as a resumption, so joinAll continues from label instead of
        // starting a new call.
        label = label or Int.MIN_VALUE
        // Calls the suspend function directly with this continuation.
        @Suppress("UNCHECKED_CAST")
        val join = Collection<Job>::joinAll as (Any?, Continuation<Any?>) -> Any?
        return join(null, this)
    }
}
