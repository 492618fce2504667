/*
 * A three-argument function object that forwards each call to its bound receiver, picking the
 * target by the variant byte that the chosen constructor sets. The BufferedChannel constructor
 * routes calls to that channel's cancellation handler and returns Unit. The general constructor
 * routes calls to d on its receiver.
 */
package unnamed

import kotlin.coroutines.CoroutineContext

class CancellationHandlerFunction : i65, Function3<Any?, Any?, Any?, Any?> {
    /** Selects the referenced function: 0 for the channel handler, 1 for the generic reference. */
    val variant: Byte

    constructor(channel: BufferedChannel<*>) : super(
        3,
        channel,
        BufferedChannel::class.java,
        "onCancellationChannelResultImplDoNotCall",
        "onCancellationChannelResultImplDoNotCall-5_sEAP8(Ljava/lang/Throwable;Ljava/lang/Object;Lkotlin/coroutines/CoroutineContext;)V",
        0
    ) {
        variant = 0
    }

    constructor(arity: Int, receiver: Any?, `$c`: Class<*>?, name: String, signature: String, flags: Int) :
        super(arity, receiver, `$c`, name, signature, flags) {
        variant = 1
    }

    override operator fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        // Arguments are cast without checks, so an argument of another type throws
        // ClassCastException.
        return when (variant.toInt()) {
            0 -> {
                (this.receiver as BufferedChannel<*>).onCancellationChannelResultImplDoNotCall(p1 as Throwable, p2 as Item, p3 as CoroutineContext)
                Unit
            }
            else -> (this.receiver as pl9).d(p1 as Function1<Any?, Any?>, p2 as Function1<Any?, Any?>, p3 as vh2<Any?>)
        }
    }
}
