/*
 * Forwards each install-state update to an InstallStateListener, then invokes a ChannelCloser with
 * this dispatcher when the status code is 0, 5, 6 or 11.
 */
package unnamed;

public final class StateChangeDispatcher implements kr6 {
    public final ChannelCloser actionHandler;
    public final InstallStateListener stateListener;

    public StateChangeDispatcher(InstallStateListener installStateListener, ChannelCloser channelCloser) {
        this.stateListener = installStateListener;
        this.actionHandler = channelCloser;
    }

    @Override
    public final void a(zxd installState) {
        // The listener is told of every state, including those that also trigger the closer.
        this.stateListener.onStateChanged(installState);
        int status = installState.c();
        if (status == 0 || status == 11 || status == 5 || status == 6) {
            this.actionHandler.invoke(this);
        }
    }
}
