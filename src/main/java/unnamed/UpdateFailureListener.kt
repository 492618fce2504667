/*
 * Closes the result channel, passing the failed task's exception as the cause.
 */
package unnamed

import com.google.android.gms.tasks.OnFailureListener

class UpdateFailureListener(private val channel: ChannelScope<ResultState>) : OnFailureListener {
    override fun onFailure(exception: Exception) {
        channel.close(exception)
    }
}
