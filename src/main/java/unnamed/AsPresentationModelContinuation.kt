/*
 * Holds the resumable state of the suspend asPresentationModel: l0 to l2 keep its locals across
 * suspension and label marks the resume point. invokeSuspend stores the result, sets label's top
 * bit and re-enters the function.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.jvm.internal.ContinuationImpl

class AsPresentationModelContinuation(
    private val owner: SearchAssetsResultsPresenter,
    completion: ContinuationImpl?
) : ContinuationImpl(completion) {
    var l0: Any? = null
    var l1: Any? = null
    var l2: Any? = null
    var result: Any? = null
    var label = 0
    var intResult = 0
    override fun invokeSuspend(obj: Result<Any?>): Any? {
        result = obj
        label = label or Int.MIN_VALUE
        return owner.asPresentationModel(null, null, null, 0, this)
    }
}
