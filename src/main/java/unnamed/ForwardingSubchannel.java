/*
 * Base for a wrapper whose six overridden calls other than toString forward their arguments and
 * results unchanged to the io.grpc.h.i instance that a subclass returns from delegate().
 * delegate() is called again on each invocation, so it must return non-null every time. g() and
 * i(list) stay overridable, while b(), e(), d() and f() are final pass-throughs.
 */
package unnamed;

import java.util.List;

public abstract class ForwardingSubchannel extends io.grpc.h.i {

    public abstract io.grpc.h.i delegate();

    public ForwardingSubchannel() {
        super();
    }

    @Override
    public void g() {
        this.delegate().g();
    }

    @Override
    public void i(List<io.grpc.d> list) {
        this.delegate().i(list);
    }

    @Override
    public final List<io.grpc.d> b() {
        return this.delegate().b();
    }

    @Override
    public final Object e() {
        return this.delegate().e();
    }

    @Override
    public final SubchannelInfo d() {
        return this.delegate().d();
    }

    @Override
    public final void f() {
        this.delegate().f();
    }

    @Override
    public String toString() {
        ToStringHelpers.Helper helper = ToStringHelpers.helperFor(this);
        // The delegate is printed under the key delegate.
        helper.add(this.delegate(), "delegate");
        return helper.toString();
    }

}
