/*
 * Holds the suspended state of loadSubfoldersRecursively: integer and object slots, the resume
 * label and the last result. invokeSuspend stores the result and re-enters the function with this
 * same object. Visibility checks are suppressed because ContinuationImpl is internal to the
 * standard library.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * Continuation state of [SfxOptionsModalViewModel.loadSubfoldersRecursively].
 */
class LoadSubfoldersRecursivelyContinuation(
    @JvmField internal val `this$0`: SfxOptionsModalViewModel,
    completion: ContinuationImpl,
) : ContinuationImpl(completion) {

    @JvmField
    internal var `I$0`: Int = 0

    @JvmField
    internal var `I$1`: Int = 0

    @JvmField
    internal var `L$0`: Any? = null

    @JvmField
    internal var `L$1`: Any? = null

    @JvmField
    internal var `L$2`: Any? = null

    @JvmField
    internal var `L$3`: Any? = null

    @JvmField
    internal var label: Int = 0

    @JvmField
    internal var result: Any? = null

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        // Setting the sign bit marks the call as a resume, so the function reuses this object
        // rather than starting fresh.
        label = label or Int.MIN_VALUE
        return `this$0`.loadSubfoldersRecursively(null, this)
    }
}
