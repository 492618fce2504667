/*
 * Base for a channel wrapper that forwards every call to the instance returned by delegate(),
 * which is called again on each use. The methods a and f stay overridable so subclasses can
 * intercept them. The other forwarders are final, and toString shows the delegate.
 */
package unnamed;

import java.util.concurrent.ScheduledExecutorService;

public abstract class DelegatingChannelBase extends io.grpc.h.e {
    public abstract io.grpc.h.e delegate();

    @Override
    public io.grpc.h.i a(io.grpc.h.b bVar) {
        return delegate().a(bVar);
    }

    @Override
    public final ChannelLog b() {
        return delegate().b();
    }

    @Override
    public final ScheduledExecutorService c() {
        return delegate().c();
    }

    @Override
    public final SerialExecutorContext d() {
        return delegate().d();
    }

    @Override
    public final void e() {
        delegate().e();
    }

    @Override
    public void f(ConnectivityState connectivityState, io.grpc.h.j jVar) {
        delegate().f(connectivityState, jVar);
    }

    @Override
    public final String toString() {
        // The printed form names only the delegate, so two wrappers around the same delegate print
        // alike.
        ToStringHelpers.Helper b = ToStringHelpers.of(this);
        b.add(delegate(), "delegate");
        return b.toString();
    }
}
