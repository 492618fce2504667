/*
 * Forwards each overridden io.grpc.h call to the object that subclasses return from delegate().
 * The delegate is fetched again on every call, and toString prints it under the label "delegate".
 */
package unnamed;

public abstract class DelegatingChannelHandler extends io.grpc.h {
    @Override // io.grpc.h
    public final void d(io.grpc.h.h_2 update) {
        delegate().d(update);
    }

    @Override // io.grpc.h
    public final void c(rdb status) {
        delegate().c(status);
    }

    @Override // io.grpc.h
    public final void e() {
        delegate().e();
    }

    @Override // io.grpc.h
    public final boolean b() {
        return delegate().b();
    }

    public abstract io.grpc.h delegate();

    @Override // io.grpc.h
    public final String toString() {
        zx7.a helper = zx7.b(this);
        helper.d(delegate(), "delegate");
        return helper.toString();
    }
}
