/*
 * Carries one suspended call of uploadVideoReference across its suspension points. On resumption,
 * invokeSuspend stores the produced value, flags label, and calls the function again with this
 * same object as its continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

// Resumption state of VideoGenerationApiDataSource.uploadVideoReference; the slots are filled by its state machine
internal class UploadVideoReferenceContinuation(
    @JvmField internal val outer: VideoGenerationApiDataSource,
    completion: ContinuationImpl,
) : ContinuationImpl(completion) {
    /**
     * The nine object slots and Z$0 keep the call's locals and its boolean argument while it is
     * suspended.
     */
    @JvmField var `L$0`: Any? = null
    @JvmField var `L$1`: Any? = null
    @JvmField var `L$2`: Any? = null
    @JvmField var `L$3`: Any? = null
    @JvmField var `L$4`: Any? = null
    @JvmField var `L$5`: Any? = null
    @JvmField var `L$6`: Any? = null
    @JvmField var `L$7`: Any? = null
    @JvmField var `L$8`: Any? = null
    @JvmField var `Z$0`: Boolean = false
    /**
     * Records the suspension point to continue from.
     */
    @JvmField var label = 0
    @JvmField var result: Any? = null

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        // Setting the sign bit marks the next call as a resumption of this continuation rather
        // than a fresh call.
        this.label = label or Int.MIN_VALUE
        // Re-enter the suspended function; its arguments are restored from the slots above
        @Suppress("UNCHECKED_CAST")
        return (outer::uploadVideoReference as Function4<Any?, Any?, Boolean, Continuation<Any?>, Any?>)
            .invoke(null, null, false, this)
    }
}
