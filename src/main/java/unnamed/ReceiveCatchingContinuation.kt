/*
 * Receives from the channel and wraps the outcome in a ChannelResult.
 */
package unnamed

class ReceiveCatchingContinuation<E>(private val channel: EventChannel<E>) {
    suspend fun receiveCatching(): ChannelResult<E> {
        val result = channel.receiveCatchingImpl()
        return ChannelResult(result)
    }
}
