/*
 * Runs a two-state suspend lambda that awaits awaitUntil and returns its value. invoke makes a
 * fresh instance through create, which shares the same awaitUntil, then starts it with Unit. The
 * label records where a resume continues, and any other label throws.
 */
package unnamed

import kotlin.coroutines.jvm.internal.SuspendLambda

class AwaitUntilLambda(
    private val awaitUntil: DeferredJob<Any?>,
    completion: Continuation4<in AwaitUntilLambda>?
) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {
    @JvmField
    var label: Int = 0

    @Suppress("UNCHECKED_CAST")
    override fun create(value: Any?, completion: Continuation4<*>): Continuation4<Unit> {
        return AwaitUntilLambda(this.awaitUntil, completion as Continuation4<in AwaitUntilLambda>) as Continuation4<Unit>
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        return (create(p1 as CoroutineScope2, p2 as Continuation4<*>) as AwaitUntilLambda).invokeSuspend(Unit)
    }

    override fun invokeSuspend(`$result`: Any?): Any? {
        when (this.label) {
            0 -> {
                ResultKt.throwOnFailure(`$result`)
                // Set before awaiting so that a resume enters the branch that returns the awaited
                // value.
                this.label = 1
                return this.awaitUntil.await(this)
            }
            1 -> {
                ResultKt.throwOnFailure(`$result`)
                return `$result`
            }
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
    }
}
