/*
 * Drains an actor's message queue inside a resumable coroutine body. It first requires the
 * remaining-message counter to be positive. It then repeatedly receives a message from
 * messageQueue, hands it to consumeMessage and decrements the counter, returning once the count
 * reaches zero. Both the receive and the consumer may suspend, so label records the resume point
 * and L$0 holds the consumer across a receive. ensureActive is called on the scope's context
 * before every receive.
 */
package unnamed

import java.util.concurrent.atomic.AtomicInteger
import kotlin.coroutines.intrinsics.CoroutineSingletons
import kotlin.coroutines.jvm.internal.DebugMetadata
import kotlin.coroutines.jvm.internal.SuspendLambda

@DebugMetadata(c = "androidx.datastore.core.SimpleActor\$offer\$2", f = "SimpleActor.kt", l = [114, 114], m = "invokeSuspend", v = 1)
class ActorOfferInvoker(
    @JvmField internal val `this$0`: SimpleActor<Any?>,
    uq: Continuation<in ActorOfferInvoker>?
) : SuspendLambda(2, uq as Continuation<Any?>?), TwoArgFunction<Any?, Any?, Any?> {

    @JvmField internal var `L$0`: Any? = null
    /**
     * Resume point: 0 is a fresh start, 1 means suspended in receive and 2 means suspended in the
     * consumer. Any other value takes the error branch.
     */
    @JvmField internal var label = 0

    override fun invokeSuspend(result: Any?): Any? {
        val suspendResult = CoroutineSingletons.COROUTINE_SUSPENDED

        when (label) {
            0 -> {
                ResultChecks.throwOnFailure(result)
                // A fresh start with a count of zero or less fails instead of waiting on the
                // queue.
                if ((`this$0`.remainingMessages.counter as AtomicInteger).get() > 0) {
                    // continue
                } else {
                    StateErrors.fail("Check failed.")
                    return null
                }
            }
            1 -> {
                // Resuming from receive: result is the received message, which goes to the
                // consumer saved before suspending.
                val action = `L$0` as TwoArgFunction<Any?, Any?, Any?>
                ResultChecks.throwOnFailure(result)
                `L$0` = null
                label = 2
                if (action.invoke(result, this) === suspendResult) return suspendResult
                // After each handled message the counter drops by one. Zero ends the body; any
                // other value falls into the loop for the next message.
                if ((`this$0`.remainingMessages.counter as AtomicInteger).decrementAndGet() == 0) return UnitResult.VALUE
            }
            2 -> {
                ResultChecks.throwOnFailure(result)
                if ((`this$0`.remainingMessages.counter as AtomicInteger).decrementAndGet() == 0) return UnitResult.VALUE
            }
            else -> {
                StateErrors.fail("call to 'resume' before 'invoke' with coroutine")
                return null
            }
        }

        // Keep consuming queued messages until none remain
        while (true) {
            JobChecks.ensureActive(`this$0`.scope.coroutineContext)
            val consumer = `this$0`.consumeMessage
            val offer = `this$0`.messageQueue
            `L$0` = consumer
            label = 1
            val offerResult = offer.receive(this)
            if (offerResult === suspendResult) return suspendResult

            `L$0` = null
            label = 2
            if (consumer.invoke(offerResult, this) === suspendResult) return suspendResult

            // With a count of 3, the counter goes 2, 1, 0 and the loop stops after the third
            // message.
            val currentValue = (`this$0`.remainingMessages.counter as AtomicInteger).decrementAndGet()
            if (currentValue == 0) break
        }
        return UnitResult.VALUE
    }

    override fun create(value: Any?, uq: Continuation<*>): Continuation<UnitResult> {
        return ActorOfferInvoker(`this$0`, uq as Continuation<in ActorOfferInvoker>) as Continuation<UnitResult>
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        return (create(p1 as CoroutineScopeProvider, p2 as Continuation<*>) as ActorOfferInvoker).invokeSuspend(UnitResult.VALUE)
    }
}
