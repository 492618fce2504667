/*
 * Forwards every stream callback it overrides, unchanged, to the delegate held by
 * StreamTracing.Interceptor.Call.Tracer. Each method casts this to that Tracer to reach the field.
 * Only that Tracer may extend this class; any other subclass would throw ClassCastException on its
 * first call. The methods are final, so subclasses cannot intercept these callbacks.
 */
package unnamed;

public abstract class DelegatingStream extends io.grpc.c {
    @Override // io.grpc.c
    public final void J1() {
        ((StreamTracing.Interceptor.Call.Tracer) this).delegate.J1();
    }

    @Override // io.grpc.c
    public final void K1() {
        ((StreamTracing.Interceptor.Call.Tracer) this).delegate.K1();
    }

    @Override // io.grpc.c
    public final void L1(du7 metadata) {
        ((StreamTracing.Interceptor.Call.Tracer) this).delegate.L1(metadata);
    }

    @Override // io.grpc.c
    public final void M1() {
        ((StreamTracing.Interceptor.Call.Tracer) this).delegate.M1();
    }

    @Override // io.grpc.c
    public final void N1(io.grpc.a attributes, du7 metadata) {
        ((StreamTracing.Interceptor.Call.Tracer) this).delegate.N1(attributes, metadata);
    }

    @Override // io.grpc.c
    public final void k1(int i) {
        ((StreamTracing.Interceptor.Call.Tracer) this).delegate.k1(i);
    }

    @Override // io.grpc.c
    public final void l1(int i, long j) {
        ((StreamTracing.Interceptor.Call.Tracer) this).delegate.l1(i, j);
    }

    @Override // io.grpc.c
    public final void m1(long j) {
        ((StreamTracing.Interceptor.Call.Tracer) this).delegate.m1(j);
    }

    @Override // io.grpc.c
    public final void n1(long j) {
        ((StreamTracing.Interceptor.Call.Tracer) this).delegate.n1(j);
    }

    @Override
    public final String toString() {
        // The text comes from the zx7 helper built around this instance, with the delegate added
        // under the label "delegate", so the output reflects the delegate's own toString.
        zx7.a helper = zx7.b(this);
        helper.d(((StreamTracing.Interceptor.Call.Tracer) this).delegate, "delegate");
        return helper.toString();
    }

    @Override // io.grpc.c
    public final void w1(int i) {
        ((StreamTracing.Interceptor.Call.Tracer) this).delegate.w1(i);
    }

    @Override // io.grpc.c
    public final void x1(int i, long j, long j2) {
        ((StreamTracing.Interceptor.Call.Tracer) this).delegate.x1(i, j, j2);
    }

    @Override // io.grpc.c
    public final void y1(long j) {
        ((StreamTracing.Interceptor.Call.Tracer) this).delegate.y1(j);
    }

    @Override // io.grpc.c
    public final void z1(long j) {
        ((StreamTracing.Interceptor.Call.Tracer) this).delegate.z1(j);
    }
}
