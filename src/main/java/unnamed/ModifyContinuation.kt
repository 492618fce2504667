/*
 * Resumes VideoModifierAPIDataSource.modify. invokeSuspend saves the result, sets the sign bit of
 * label, and calls modify again with null arguments and itself as the continuation. The file-level
 * Suppress lets it extend the internal ContinuationImpl.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.coroutines.Continuation

// Resume state of VideoModifierAPIDataSource.modify
private class ModifyContinuation(
    private val repository: VideoModifierAPIDataSource,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {

    var result: Any? = null
    var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        label = label or Int.MIN_VALUE
        return repository.modify(null, null, null, null, null, null, null, null, null, null, null, this)
    }
}
