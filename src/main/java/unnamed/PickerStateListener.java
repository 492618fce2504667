/*
 * Handles a state change of one subchannel under a pick-first balancer. Stale reports are dropped.
 * The new state then updates the balancer's shared state, its address cursor and its subchannel
 * map, and publishes a picker. A ready subchannel wins and the others are released. A failure
 * moves the cursor to the next address, and transient failure is reported only once every attempt
 * is done.
 */
package unnamed;

import java.net.SocketAddress;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public final class PickerStateListener implements io.grpc.h.k {
    public final PickFirstBalancer owner;
    public final io.grpc.h.i subchannel;

    public PickerStateListener(PickFirstBalancer balancer, io.grpc.h.i subchannel) {
        this.owner = balancer;
        this.subchannel = subchannel;
    }

    @Override // io.grpc.h.k
    public final void a(StateStatusPair statusPair) {
        io.grpc.h.e helper = owner.helper;
        ae2 newState = statusPair.state;
        PickFirstBalancer.SubchannelEntry entry = (PickFirstBalancer.SubchannelEntry) owner.subchannels.get((SocketAddress) subchannel.a().a_4.get(0));
        // Reports are ignored in three cases: the map has no entry for the subchannel's first
        // address, that entry now holds a different subchannel, or the state is SHUTDOWN.
        if (entry == null || entry.subchannel != subchannel || newState == ae2.SHUTDOWN) {
            return;
        }
        if (newState == ae2.IDLE) {
            helper.e();
        }
        entry.updateState(newState);
        PickFirstBalancer balancer = owner;
        ae2 currentState = balancer.currentState;
        ae2 transientFailure = ae2.TRANSIENT_FAILURE;
        // While in transient failure, CONNECTING is ignored and IDLE triggers a new connection attempt.
        if (currentState == transientFailure || balancer.rawState == transientFailure) {
            if (newState == ae2.CONNECTING) {
                return;
            }
            if (newState == ae2.IDLE) {
                balancer.requestConnection();
                return;
            }
        }
        int ordinal = newState.ordinal();
        if (ordinal == 0) {
            balancer.currentState = ae2.CONNECTING;
            balancer.updateBalancingState(ae2.CONNECTING, new PickFirstBalancer.FixedPicker(io.grpc.h.f.e));
            return;
        }
        // The ready subchannel wins: every other one gets g(), and the map is rebuilt with just
        // this entry. The cursor is moved to its address before the ready picker is published.
        if (ordinal == 1) {
            balancer.cancelScheduledTask();
            for (PickFirstBalancer.SubchannelEntry other : (Collection<PickFirstBalancer.SubchannelEntry>) balancer.subchannels.values()) {
                if (!other.subchannel.equals(entry.subchannel)) {
                    other.subchannel.g();
                }
            }
            balancer.subchannels.clear();
            entry.updateState(ae2.READY);
            balancer.subchannels.put((SocketAddress) entry.subchannel.a().a_4.get(0), entry);
            balancer.addressCursor.seekTo(subchannel.a().a_4.get(0));
            balancer.currentState = ae2.READY;
            balancer.updateReadyState(entry);
            return;
        }
        if (ordinal != 2) {
            if (ordinal != 3) {
                ArrayLists.failIllegalArgument(newState, "Unsupported state:");
                return;
            }
            // Ordinal 3 rewinds the cursor to the first address of the first group and publishes a
            // picker that reconnects.
            PickFirstBalancer.AddressCursor cursor = balancer.addressCursor;
            cursor.groupIndex = 0;
            cursor.addressIndex = 0;
            balancer.currentState = ae2.IDLE;
            balancer.updateBalancingState(ae2.IDLE, balancer.new ReconnectPicker(balancer));
            return;
        }
        // Ordinal 2: if the failed subchannel is the one at the cursor and the cursor can advance,
        // the pending task is cancelled and the next address is tried.
        if (balancer.addressCursor.isValid() && ((PickFirstBalancer.SubchannelEntry) balancer.subchannels.get(balancer.addressCursor.currentAddress())).subchannel == subchannel && balancer.addressCursor.increment()) {
            balancer.cancelScheduledTask();
            balancer.requestConnection();
        }
        PickFirstBalancer.AddressCursor cursor = balancer.addressCursor;
        // While the cursor still points at an address, further attempts are pending, so nothing is
        // reported yet.
        if (cursor == null || cursor.isValid()) {
            return;
        }
        int size = balancer.subchannels.size();
        List<io.grpc.d> groups = balancer.addressCursor.groups;
        // With 3 address groups but only 2 subchannels in the map, some group has not been tried
        // yet, so this returns.
        if (size < (groups != null ? groups.size() : 0)) {
            return;
        }
        // Report transient failure only once every subchannel has finished its attempt.
        Iterator it = balancer.subchannels.values().iterator();
        while (it.hasNext()) {
            if (!((PickFirstBalancer.SubchannelEntry) it.next()).attemptCompleted) {
                return;
            }
        }
        balancer.currentState = ae2.TRANSIENT_FAILURE;
        balancer.updateBalancingState(ae2.TRANSIENT_FAILURE, new PickFirstBalancer.FixedPicker(io.grpc.h.f.a(statusPair.status)));
        // With 2 groups and firstPass false, the first failure leaves the count at 1. The second
        // brings it to 2, which resets it to 0 and calls helper.e().
        int failureCount = balancer.failureCount + 1;
        balancer.failureCount = failureCount;
        List<io.grpc.d> groups2 = balancer.addressCursor.groups;
        if (failureCount >= (groups2 != null ? groups2.size() : 0) || balancer.firstPass) {
            balancer.firstPass = false;
            balancer.failureCount = 0;
            helper.e();
        }
    }
}
