/*
 * A coroutine continuation tied to a BufferedChannel. Completion calls deliver(null), and
 * cancellation closes the channel with the cause. The exception goes to handleCoroutineException
 * only if closing fails and reason is false.
 */
package unnamed

import kotlin.coroutines.CoroutineContext

class ResumeContinuation<E>(
        context: CoroutineContext, channel: BufferedChannel<E>
) : CancellableContinuationBase(context, channel), ChannelScope<E> {
    override val channelSource get() = this
    override fun onCancellation(cause: Throwable, reason: Boolean) {
        if (!channel.closeWithCause(cause, false) && !reason) {
            handleCoroutineException(context, cause)
        }
    }
    override fun resumeInternal(result: Unit) {
        channel.deliver(null)
    }
}
