/*
 * Requires a positive pending count on the bridge. It then receives one channel message per count
 * and passes each to the callback until the count reaches zero.
 */
package unnamed

import kotlinx.coroutines.ensureActive

class SimpleActorOfferCoroutine(

    private val bridge: CoroutineChannelBridge<Any?>

) {

    suspend fun run() {

        check(bridge.buffer.count.get() > 0)

        do {

            // Se detiene si el scope del actor fue cancelado
            bridge.scope.coroutineContext.ensureActive()

            val message = bridge.channel.receive()

            bridge.callback(message)

        } while (bridge.buffer.count.decrementAndGet() != 0)

    }

}
