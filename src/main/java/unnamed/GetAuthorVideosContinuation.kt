/*
 * Continuation for mapper.invoke: on resumption it stores the result, sets the top bit of label
 * and calls mapper.invoke again with itself and zero or null for the other arguments.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class GetAuthorVideosContinuation(
	private val mapper: ResourceContentMapper3,
	completion: Continuation<Any?>?
) : ContinuationImpl(completion) {

	var label = 0

	var result: Any? = null

	override fun invokeSuspend(result: Result<Any?>): Any? {
		this.result = result
		label = label or Int.MIN_VALUE

		return mapper.invoke(0, 0, this, null)
	}
}
