/*
 * Applies a new address list to a subchannel's transport callbacks. It captures the current
 * address, installs the new groups, and resets the index. When the channel is READY or CONNECTING
 * it keeps that address if it still appears; if the address is gone, a READY channel drops its
 * active transport and goes IDLE, with that transport shut down after 5 seconds, while a
 * CONNECTING channel shuts its pending transport and starts over. At most one transport waits for
 * delayed shutdown at any time.
 */
package unnamed;

import java.net.SocketAddress;
import java.util.List;
import java.util.concurrent.TimeUnit;

public final class SubchannelAddressUpdater implements Runnable {
    public final TransportCallbacks channel;
    public final List addresses;

    @Override
    public final void run() {
        TransportCallbacks.AddressIndex currentIndex = this.channel.index;
        // Captured before the index is replaced, so groupIndex and addressIndex must still be
        // valid for the old groups.
        SocketAddress socketAddress = currentIndex.addressGroups.get(currentIndex.groupIndex).addresses.get(currentIndex.addressIndex);
        TransportCallbacks.AddressIndex updatedIndex = this.channel.index;
        updatedIndex.addressGroups = this.addresses;
        // Resetting after the swap points the index at the start of the new list in case no match
        // is found below.
        updatedIndex.reset();
        this.channel.addressGroups = this.addresses;
        ConnectivityState state = this.channel.stateInfo.state;
        TransportCallbacks.CallTracingTransport savedTransport = null;
        if (state == ConnectivityState.READY || this.channel.stateInfo.state == ConnectivityState.CONNECTING) {
            // Keeps the current address when it is still part of the new groups
            TransportCallbacks.AddressIndex searchIndex = this.channel.index;
            boolean found = false;
            // The first match wins, by group and then by position: with groups [[A],[B,C]] and
            // current address C, the index becomes group 1, address 1.
            for (int i = 0; i < searchIndex.addressGroups.size(); i++) {
                int indexOf = searchIndex.addressGroups.get(i).addresses.indexOf(socketAddress);
                if (indexOf != -1) {
                    searchIndex.groupIndex = i;
                    searchIndex.addressIndex = indexOf;
                    found = true;
                    break;
                }
            }
            if (!found) {
                if (this.channel.stateInfo.state == ConnectivityState.READY) {
                    // The active transport is kept for a delayed shutdown rather than closed at
                    // once, and the channel goes IDLE.
                    savedTransport = this.channel.activeTransport;
                    this.channel.activeTransport = null;
                    this.channel.index.reset();
                    this.channel.updateState(ConnectivityState.IDLE);
                } else {
                    // While connecting, the attempt to a removed address is dropped at once and a
                    // new attempt starts from the first new address.
                    this.channel.pendingTransport.shutdown(ConnectionStatus.UNAVAILABLE.withDescription("InternalSubchannel closed pending transport due to address change"));
                    TransportCallbacks transportCallbacks = this.channel;
                    transportCallbacks.pendingTransport = null;
                    transportCallbacks.index.reset();
                    this.channel.startNewTransport();
                }
            }
        }
        if (savedTransport != null) {
            TransportCallbacks transportCallbacks5 = this.channel;
            // An earlier delayed shutdown that is still pending is completed immediately, so that
            // only the newly saved transport waits.
            if (transportCallbacks5.shutdownTimer != null) {
                transportCallbacks5.shutdownTransport.shutdown(ConnectionStatus.UNAVAILABLE.withDescription("InternalSubchannel closed transport early due to address change"));
                this.channel.shutdownTimer.cancel();
                transportCallbacks5 = this.channel;
                transportCallbacks5.shutdownTimer = null;
                transportCallbacks5.shutdownTransport = null;
            }
            transportCallbacks5.shutdownTransport = savedTransport;
            // Shuts the old transport down after a grace period
            transportCallbacks5.shutdownTimer = transportCallbacks5.syncContext.schedule(new Runnable() {
                @Override
                public final void run() {
                    TransportCallbacks transportCallbacks7 = SubchannelAddressUpdater.this.channel;
                    ManagedTransport transport = transportCallbacks7.shutdownTransport;
                    // Both fields are cleared before the shutdown so that a later address change
                    // does not find a stale timer.
                    transportCallbacks7.shutdownTimer = null;
                    transportCallbacks7.shutdownTransport = null;
                    transport.shutdown(ConnectionStatus.UNAVAILABLE.withDescription("InternalSubchannel closed transport due to address change"));
                }
            }, 5L, TimeUnit.SECONDS, transportCallbacks5.scheduledExecutor);
        }
    }

    public SubchannelAddressUpdater(TransportCallbacks transportCallbacks, List list) {
        this.channel = transportCallbacks;
        this.addresses = list;
    }
}
