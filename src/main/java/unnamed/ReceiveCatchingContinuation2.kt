/*
 * Resumes a suspended channel receive by storing the resumed result and calling receiveSuspend
 * again with itself. A result that is not suspended is wrapped in ChannelResult.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

internal class ReceiveCatchingContinuation2<E>(val channel: BufferedChannel<E>, completion: Continuation<Any?>?)
	:ContinuationImpl(completion)
{
	var label = 0
	var result: Any? = null
	
	override fun invokeSuspend(result: Any?): Any
	{
		this.result = result
		label = label or Int.MIN_VALUE
		val r = channel.receiveSuspend(null, 0, 0, this)
		if(r === COROUTINE_SUSPENDED) return r
		return ChannelResult(r)
	}
}
