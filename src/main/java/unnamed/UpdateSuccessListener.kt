/*
 * Turns the update-info result into flow events. The flow finishes when no update exists or when
 * one is already downloaded. Otherwise it starts listening for install progress and emits
 * Available. An unknown availability fails the flow with an InstallException.
 */
package unnamed

import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.play.core.install.InstallException
import com.google.android.play.core.install.model.InstallStatus
import com.google.android.play.core.install.model.UpdateAvailability

class UpdateSuccessListener<TResult>(private val channel: ChannelScope<ResultState>, private val flow: RequestFlow, private val dispatcher: StateChangeDispatcher) :
    OnSuccessListener<TResult> {

    override fun onSuccess(result: TResult) {
        // The task result is expected to be an IndexMapper, and any other type makes this cast
        // throw.
        val updateInfo = result as IndexMapper
        when (updateInfo.availability) {
            UpdateAvailability.UPDATE_NOT_AVAILABLE -> channel.emit(ResultState.Done)
                .also {
                    channel.close(null)
                }
            UpdateAvailability.UPDATE_AVAILABLE, UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS ->
                if (updateInfo.installStatus == InstallStatus.DOWNLOADED) {
                    channel.emit(ResultState.WithData(flow))
                    channel.close(null)
                } else {
                    // Listening starts before Available is emitted, and the channel stays open so
                    // that InstallStateListener can report later statuses.
                    flow.startListening(dispatcher).also {
                        channel.emit(ResultState.Available(flow, updateInfo))
                    }
                }
            UpdateAvailability.UNKNOWN -> channel.close(InstallException(-2))
        }
    }
}
