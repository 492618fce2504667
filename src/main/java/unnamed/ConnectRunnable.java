/*
 * Moves an idle channel to CONNECTING and starts its connection; in any other state it does
 * nothing.
 */
package unnamed;

public final class ConnectRunnable implements Runnable {
   public final ManagedChannelImpl owner;

   public ConnectRunnable(ManagedChannelImpl owner) {
      this.owner = owner;
   }

   @Override
   public final void run() {
      ManagedChannelImpl channel = this.owner;
      // The IDLE check makes the task a no-op for a channel that is already connecting, connected
      // or in any other state.
      if (channel.stateInfo.state == ConnectivityState.IDLE) {
         channel.channelLogger.log(ChannelLogger.Level.INFO, "CONNECTING as requested");
         channel = this.owner;
         channel.setState(ConnectivityState.CONNECTING);
         this.owner.connect();
      }

   }
}
