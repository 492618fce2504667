/*
 * Builds a flow of update states. It requests update info, sends success, failure and install
 * events into the channel, and stops listening once the flow closes.
 */
package unnamed

import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.channelFlow

fun RequestFlow.RequestUpdateFlowContinuation() = channelFlow<ResultState> {
    val listener = StateChangeDispatcher(InstallStateListener(this, this@RequestUpdateFlowContinuation), ChannelCloser(this))
    requestInfo()
        .addOnSuccessListener(UpdateSuccessListener(this, this@RequestUpdateFlowContinuation, listener))
        .addOnFailureListener(UpdateFailureListener(this))
    awaitClose(ListenerRemover(this@RequestUpdateFlowContinuation, listener))
}
