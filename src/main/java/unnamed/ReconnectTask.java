/*
 * Runs when a reconnect backoff ends. It clears the pending backoff reference on the shared
 * transport callbacks, logs the attempt, moves the state to CONNECTING, and then starts the
 * connection. The state update comes before startConnection, so the state already reads CONNECTING
 * when the attempt begins.
 */
package unnamed;

public final class ReconnectTask implements Runnable {
    public final TransportCallbacks connection;

    public ReconnectTask(TransportCallbacks transportCallbacks) {
        this.connection = transportCallbacks;
    }

    @Override
    public final void run() {
        TransportCallbacks transportCallbacks = this.connection;
        // Clearing backoffTask first records that no backoff is pending once this run has begun.
        transportCallbacks.backoffTask = null;
        transportCallbacks.logger.log(ConnectionLogger.LogLevel.INFO, "CONNECTING after backoff");
        transportCallbacks.updateState(ConnectionState.CONNECTING);
        transportCallbacks.startConnection();
    }
}
