/*
 * Wraps a transport factory so each new client transport is wrapped in ForwardingStream. Close,
 * the scheduler and address types pass straight to the delegate. ForwardingStream keeps a counter
 * that starts at Integer.MIN_VALUE + 1. While it is negative, new streams go to the real
 * transport; shutdown raises it to zero or above. After that, every newStream call returns a
 * FailedStream carrying the saved shutdown status.
 */
package unnamed;

import java.net.SocketAddress;
import java.util.Collection;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.atomic.AtomicInteger;

public final class ForwardingConnector implements TransportFactory {
    public final TransportFactory delegate;

    @Override
    public void close() {
        this.delegate.close();
    }

    @Override
    public ScheduledExecutorService getScheduledExecutorService() {
        return this.delegate.getScheduledExecutorService();
    }

    @Override
    public final ConnectionTransport newClientTransport(SocketAddress server, TransportFactory.Options args, TransportAttributes.Parent parentAttrs) {
        // The options' authority is passed as the wrapper's second argument.
        return new ForwardingStream(this.delegate.newClientTransport(server, args, parentAttrs), args.authority);
    }

    @Override
    public final Collection<Class<? extends SocketAddress>> getSupportedSocketAddressTypes() {
        return this.delegate.getSupportedSocketAddressTypes();
    }

    public ForwardingConnector(TransportFactory transportFactory, CallSettings.Credentials credentials) {
        // Fails fast on a null delegate instead of failing later on first use.
        Checks.checkNotNull(transportFactory, "delegate");
        this.delegate = transportFactory;
    }

    public final class ForwardingStream extends ForwardingTransport {
        public final ConnectionTransport delegate;
        /**
         * Written before the counter is raised; the counter is atomic, so a thread that reads it
         * at zero or above also sees this status.
         */
        public volatile Status2 shutdownStatus;
        public final AtomicInteger pendingCount;

        public ForwardingStream(ConnectionTransport transport, String agent) {
            Checks.checkNotNull(transport, "delegate");
            this.delegate = transport;
            // MIN_VALUE + 1 is -2147483647, chosen so that adding MAX_VALUE in shutdown lands
            // exactly on 0.
            this.pendingCount = new AtomicInteger(Integer.MIN_VALUE + 1);
        }

        @Override
        public final ConnectionTransport delegate() {
            return this.delegate;
        }

        @Override
        public final ClientStream newStream(MethodDescriptor<?, ?> method, Metadata2 headers, io.grpc.CallOptions options, io.grpc.ClientStreamTracer[] tracers) {
            // Zero or above means shutdown has run, so the stream fails at once with the stored
            // status.
            if (this.pendingCount.get() >= 0) {
                return new FailedStream(this.shutdownStatus, StreamState.Progress.PROCESSED, tracers);
            }
            return this.delegate.newStream(method, headers, options, tracers);
        }

        @Override
        public final void shutdown(Status2 shutdownReason) {
            Checks.checkNotNull(shutdownReason, "status");
            synchronized (this) {
                // A second shutdown returns here, so the first status is kept and the delegate is
                // shut down once.
                if (this.pendingCount.get() >= 0) {
                    return;
                }
                this.shutdownStatus = shutdownReason;
                // Worked numbers: -2147483647 + 2147483647 = 0, so the counter now reads as shut
                // down.
                this.pendingCount.addAndGet(Integer.MAX_VALUE);
                // super.shutdown runs only when the counter lands exactly on 0, and outside the
                // lock.
                if (this.pendingCount.get() != 0) {
                    return;
                }
            }
            super.shutdown(shutdownReason);
        }
    }
}
