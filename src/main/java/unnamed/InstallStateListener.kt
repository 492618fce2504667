package unnamed

class InstallStateListener(private val channel: ChannelScope<ResultState>, private val flow: RequestFlow) : InstallStateCallback {
    override fun onStateChanged(state: StateEvent) {
        // PENDING and DOWNLOADING are progress and emit nothing; other statuses besides DOWNLOADED emit Failure. This listener never closes the
        // channel.
        when (state.status()) {
            com.google.android.play.core.install.model.InstallStatus.DOWNLOADED -> channel.emit(ResultState.WithData(flow))
            com.google.android.play.core.install.model.InstallStatus.PENDING,
            com.google.android.play.core.install.model.InstallStatus.DOWNLOADING -> Unit
            else -> channel.emit(ResultState.Failure())
        }
    }
}
