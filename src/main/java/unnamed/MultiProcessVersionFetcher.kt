/*
 * Implements a two-argument suspend lambda by hand: invoke builds a fresh copy through create and
 * runs invokeSuspend, which returns a() of the SharedCounter in owner.sharedCounter.
 */
package unnamed

import kotlin.coroutines.jvm.internal.SuspendLambda

class MultiProcessVersionFetcher(
    private val owner: FileSource, completion: Continuation<Any?>,
) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {
    private var label = 0

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> = MultiProcessVersionFetcher(owner, completion as Continuation<Any?>)

    override fun invoke(p1: Any?, p2: Any?): Any? = (create(p1, p2 as Continuation<*>) as MultiProcessVersionFetcher).invokeSuspend(Unit)

    override fun invokeSuspend(o: Any?): Any? {
        if (label == 0) {
            ResultKt.b(o)
            // The cast throws ClassCastException if sharedCounter.value is not a SharedCounter.
            return ((owner.sharedCounter.value) as SharedCounter).a()
        } else {
            WindowInsetsHandler.throwIllegalState("call to 'resume' before 'invoke' with coroutine")
            return null
        }
    }
}
