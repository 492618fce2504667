/*
 * Collects the launchIn flow to completion with NoOpFlowCollector.INSTANCE and then returns Unit.
 * invoke creates a fresh instance that shares the same flow and starts it with Unit. Label 0
 * starts collection and label 1 handles the resume after a suspended collect.
 */
package unnamed

import kotlin.coroutines.intrinsics.CoroutineSingletons
import kotlin.coroutines.jvm.internal.SuspendLambda

class LaunchInLambda(
    private val launchIn: Flow2<Any?>,
    completion: Continuation4<in LaunchInLambda>?
) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {
    @JvmField
    var label: Int = 0

    @Suppress("UNCHECKED_CAST")
    override fun create(value: Any?, completion: Continuation4<*>): Continuation4<Unit> {
        return LaunchInLambda(this.launchIn, completion as Continuation4<in LaunchInLambda>) as Continuation4<Unit>
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        return (create(p1 as CoroutineScope2, p2 as Continuation4<*>) as LaunchInLambda).invokeSuspend(Unit)
    }

    override fun invokeSuspend(`$result`: Any?): Any? {
        when (this.label) {
            0 -> {
                ResultKt.throwOnFailure(`$result`)
                this.label = 1
                // A collect that ends without suspending falls straight through to the Unit
                // return.
                if (this.launchIn.collect(NoOpFlowCollector.INSTANCE, this) === CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return CoroutineSingletons.COROUTINE_SUSPENDED
                }
            }
            1 -> {
                // Reached when collection resumes. A failed collection is rethrown here instead of
                // returning Unit.
                ResultKt.throwOnFailure(`$result`)
            }
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        return Unit
    }
}
