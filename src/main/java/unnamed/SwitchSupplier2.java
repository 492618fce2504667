/*
 * Returns one value from a fixed table indexed by a kind byte. Each entry comes from a static
 * no-argument call on an app.data class, except one that is a constant message string. The kind is
 * fixed at construction, so an instance yields the same entry on every invoke. Kinds 1 to 28 have
 * their own cases; kind 0 and every other value, including negatives, go to the default.
 */
package unnamed;

import app.data.c5;
import app.data.d3;
import app.data.d5;
import app.data.e7;
import app.data.f7;
import app.data.f9;
import app.data.g5;
import app.data.ge;
import app.data.h0;
import app.data.hd;
import app.data.i6;
import app.data.i7;
import app.data.i9;
import app.data.j8;

public final class SwitchSupplier2
implements NullaryFunction {
    public final byte kind;

    public SwitchSupplier2(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        byte kind = this.kind;
        // Each case returns directly, so no entry falls through into another.
        switch (kind) {
            case 28: {
                return j8.o();
            }
            case 27: {
                return j8.c();
            }
            case 26: {
                return j8.b();
            }
            case 25: {
                return j8.M();
            }
            case 24: {
                return i9.j();
            }
            case 23: {
                return i9.i();
            }
            case 22: {
                return i9.c();
            }
            case 21: {
                return i9.e();
            }
            case 20: {
                return i9.m();
            }
            case 19: {
                return i7.b();
            }
            case 18: {
                return i6.a();
            }
            case 17: {
                return i6.b();
            }
            case 16: {
                return hd.d();
            }
            case 15: {
                return h0.k();
            }
            case 14: {
                return h0.b();
            }
            case 13: {
                return ge.b();
            }
            case 12: {
                return g5.d();
            }
            case 11: {
                return g5.a();
            }
            case 10: {
                // Kind 10 is the one entry that returns a literal string instead of calling into
                // app.data.
                return "Unexpected exception while checking for com.google.android.gsf";
            }
            case 9: {
                return f9.n();
            }
            case 8: {
                return f7.f();
            }
            case 7: {
                return f7.b();
            }
            case 6: {
                return f7.a();
            }
            case 5: {
                return e7.a();
            }
            case 4: {
                return d5.o();
            }
            case 3: {
                return d3.k();
            }
            case 2: {
                return d3.d();
            }
            case 1: {
                return d3.r();
            }
            // Reached for kind 0 and any kind outside 1..28, so unknown tags are not rejected but
            // share kind 0's result.
            default: 
        }
        return c5.d();
    }
}
