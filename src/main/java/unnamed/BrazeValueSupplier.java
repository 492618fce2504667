/*
 * Lazily supplies a value chosen by the kind byte, wherever a no-argument Kotlin function is
 * expected. Each invoke evaluates only the branch for its kind, so the static call behind it runs
 * again on every call rather than being cached.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public final class BrazeValueSupplier implements Function0 {
    /**
     * Selects the branch and is fixed at construction.
     */
    public final byte kind;

    public BrazeValueSupplier(byte b) {
        kind = b;
    }

    @Override
    public final Object invoke() {
        // Kinds 0 to 16 and 18 to 28 each map to one static call; the byte is signed, so negative
        // kinds and any kind above 28 fall to the default branch.
        switch (kind) {
            case 0:
                return bo.app.ff.e();
            case 1:
                return bo.app.g.b();
            case 2:
                return bo.app.g5.b();
            case 3:
                return bo.app.gd.e();
            case 4:
                return bo.app.ge.c();
            case 5:
                return bo.app.h0.f();
            case 6:
                return bo.app.h0.m();
            case 7:
                return bo.app.h0.c();
            case 8:
                return bo.app.h6.a();
            case 9:
                return bo.app.hd.a();
            case 10:
                return bo.app.i6.c();
            case 11:
                return bo.app.i9.d();
            case 12:
                return bo.app.i9.g();
            case 13:
                return bo.app.i9.k();
            case 14:
                return bo.app.i9.n();
            case 15:
                return bo.app.i9.f();
            case 16:
                return bo.app.i9.b();
            case 17:
                // The only kind that returns a fixed string instead of calling into bo.app.
                return "Caught exception while trying to read BrazeLogger tag from system properties.";
            case 18:
                return bo.app.j8.N();
            case 19:
                return bo.app.j8.Y();
            case 20:
                return bo.app.j8.a();
            case 21:
                return bo.app.j8.P();
            case 22:
                return bo.app.j8.h();
            case 23:
                return bo.app.j8.k();
            case 24:
                return bo.app.j8.w();
            case 25:
                return bo.app.j8.f();
            case 26:
                return bo.app.j8.V();
            case 27:
                return bo.app.j8.n();
            case 28:
                return bo.app.je.h();
            default:
                return bo.app.je.b();
        }
    }
}
