/*
 * A one-argument suspend lambda, written out as a state machine, that awaits a deferred
 * collection-info outcome and returns it. invoke creates a fresh copy bound to the given
 * continuation and runs it from the start. invokeSuspend uses label to tell a first start from a
 * resume after the await.
 */
package unnamed

import kotlin.coroutines.jvm.internal.SuspendLambda

@Suppress("UNCHECKED_CAST")
class CollectionDetailFetchContinuation(
    private val deferred: DeferredValue<out Outcome<out Failure, CollectionInfo>>,
    completion: ContinuationRef<in CollectionDetailFetchContinuation>?,
) : SuspendLambda(1, completion as ContinuationRef<Any?>?), OneArgFunction<Any?, Any?> {

    private var label = 0

    override fun create(completion: ContinuationRef<*>): ContinuationRef<UnitValue> {
        return CollectionDetailFetchContinuation(
            deferred,
            completion as ContinuationRef<in CollectionDetailFetchContinuation>,
        ) as ContinuationRef<UnitValue>
    }

    override fun invoke(p1: Any?): Any? {
        // Each invocation works on a new instance, so label starts at 0 and is never shared
        // between calls.
        return (create(p1 as ContinuationRef<*>) as CollectionDetailFetchContinuation)
            .invokeSuspend(UnitValue.INSTANCE)
    }

    override fun invokeSuspend(result: Any?): Any? {
        when (label) {
            0 -> {
                ResultChecks.throwOnFailure(result)
                label = 1
                // Returns what await returns; if it suspends, the coroutine resumes here later
                // with label 1 and the awaited value as result.
                return deferred.await(this)
            }
            1 -> {
                ResultChecks.throwOnFailure(result)
                return result
            }
            else -> {
                Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                return null
            }
        }
    }
}
