package unnamed

class InstallStateListener(private val channel: ChannelScope<ResultState>, private val flow: RequestFlow) : InstallStateCallback {
    override fun onStateChanged(state: StateEvent) {
        // Every status other than DOWNLOADED emits Failure. This listener never closes the
        // channel.
        when (state.status()) {
            com.google.android.play.core.install.model.InstallStatus.DOWNLOADED -> channel.emit(ResultState.WithData(flow))
            else -> channel.emit(ResultState.Failure())
        }
    }
}
