/*
 * Wraps another qa1 and answers every interface method by calling the same method on it, passing
 * arguments and results through unchanged. Most methods are final; D, I, K, e, g,
 * getImplementation, x and y are not, so a subclass can change just those answers while the rest
 * stay tied to the wrapped object. Callbacks and executors given to F, o and w go straight to the
 * wrapped instance.
 */
package unnamed;

import android.graphics.Rect;
import android.util.Range;
import android.util.Size;

import androidx.lifecycle.LiveData;

import java.util.List;
import java.util.Set;
import java.util.concurrent.Executor;

// Passes every call through to the wrapped camera info.
public class ForwardingCameraInfo implements qa1 {
    /**
     * Final and set only in the constructor; a null value makes every forwarded call throw
     * NullPointerException.
     */
    public final qa1 mCameraInfoInternal;

    /**
     * The wrapper keeps no state of its own, so two wrappers around the same object give identical
     * answers unless a subclass overrides something.
     */
    public ForwardingCameraInfo(qa1 cameraInfoInternal) {
        this.mCameraInfoInternal = cameraInfoInternal;
    }

    @Override
    public final List<Size> A(Range<Integer> range) {
        return this.mCameraInfoInternal.A(range);
    }

    @Override
    public final boolean B() {
        return this.mCameraInfoInternal.B();
    }

    @Override
    public final j1c C() {
        return this.mCameraInfoInternal.C();
    }

    @Override
    public int D(int i) {
        return this.mCameraInfoInternal.D(i);
    }

    @Override
    public final void F(dd1 callback) {
        this.mCameraInfoInternal.F(callback);
    }

    @Override
    public final y04 G() {
        return this.mCameraInfoInternal.G();
    }

    @Override
    public final List<Size> H() {
        return this.mCameraInfoInternal.H();
    }

    @Override
    public LiveData<oqd> I() {
        return this.mCameraInfoInternal.I();
    }

    @Override
    public final Set<Integer> J() {
        return this.mCameraInfoInternal.J();
    }

    @Override
    public boolean K() {
        return this.mCameraInfoInternal.K();
    }

    @Override
    public final Set<dq3> a() {
        return this.mCameraInfoInternal.a();
    }

    @Override
    public final LiveData<lc1> c() {
        return this.mCameraInfoInternal.c();
    }

    @Override
    public final String d() {
        return this.mCameraInfoInternal.d();
    }

    @Override
    public int e() {
        return this.mCameraInfoInternal.e();
    }

    @Override
    public final boolean f() {
        return this.mCameraInfoInternal.f();
    }

    @Override
    public String g() {
        return this.mCameraInfoInternal.g();
    }

    /**
     * Asks the wrapped object for its implementation instead of returning this wrapper, so callers
     * reach past the forwarding layer.
     */
    @Override
    public qa1 getImplementation() {
        return this.mCameraInfoInternal.getImplementation();
    }

    @Override
    public final Rect i() {
        return this.mCameraInfoInternal.i();
    }

    @Override
    public final int j() {
        return this.mCameraInfoInternal.j();
    }

    @Override
    public final List<Size> l(int i) {
        return this.mCameraInfoInternal.l(i);
    }

    @Override
    public final Object m() {
        return this.mCameraInfoInternal.m();
    }

    @Override
    public final void o(Executor executor, f79 callback) {
        this.mCameraInfoInternal.o(executor, callback);
    }

    @Override
    public final zh9 s() {
        return this.mCameraInfoInternal.s();
    }

    @Override
    public final List<Size> t(int i) {
        return this.mCameraInfoInternal.t(i);
    }

    @Override
    public final Set<Integer> v() {
        return this.mCameraInfoInternal.v();
    }

    @Override
    public final void w(b81 callback) {
        this.mCameraInfoInternal.w(callback);
    }

    @Override
    public boolean x() {
        return this.mCameraInfoInternal.x();
    }

    @Override
    public LiveData<Integer> y() {
        return this.mCameraInfoInternal.y();
    }
}
