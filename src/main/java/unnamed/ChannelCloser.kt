/*
 * Closes the result channel normally, ignoring the dispatcher it receives.
 */
package unnamed

class ChannelCloser(private val channel: ChannelScope<ResultState>) : (StateChangeDispatcher) -> Unit {
    override fun invoke(listener: StateChangeDispatcher) {
        channel.close(null)
    }
}
