/*
 * Lets one class stand in for many no-argument suppliers. The byte given at construction selects
 * which static method invoke calls, and that call's result is returned as is.
 */
package unnamed;

public final class DispatchingSupplier implements NoArgFunction {

    /**
     * Branch selector: 0 to 28 pick specific calls, and every other value, including negatives
     * since byte is signed, falls to the default branch.
     */
    public final byte type;

    public DispatchingSupplier(final byte type) {
        this.type = type;
    }

    @Override
    public final Object invoke() {
        // The selected call runs anew on every invoke; no result is kept between calls.
        switch (type) {
            case 0:
                return bo.app.kd.c();
            case 1:
                return bo.app.l.a();
            case 2:
                return bo.app.l2.c();
            case 3:
                return bo.app.mb.c();
            case 4:
                return bo.app.mb.d();
            case 5:
                return bo.app.mc.a();
            case 6:
                return bo.app.me.b();
            case 7:
                return bo.app.mh.n();
            case 8:
                return bo.app.mh.q();
            case 9:
                return bo.app.o0.b();
            case 10:
                return bo.app.o7.b();
            case 11:
                return bo.app.o8.d();
            case 12:
                return bo.app.oe.b();
            case 13:
                return bo.app.oh.a();
            case 14:
                return bo.app.p2.c();
            case 15:
                return bo.app.p8.a();
            case 16:
                return bo.app.q4.m();
            case 17:
                return bo.app.q5.a();
            case 18:
                return bo.app.r2.a();
            case 19:
                return bo.app.r2.p();
            case 20:
                return bo.app.r2.h();
            case 21:
                return bo.app.r2.A();
            case 22:
                return bo.app.r2.v();
            case 23:
                return bo.app.r2.s();
            case 24:
                return bo.app.r2.k();
            case 25:
                return bo.app.r5.j();
            case 26:
                return bo.app.s2.c();
            case 27:
                return bo.app.t2.a();
            case 28:
                return bo.app.te.a();
            default:
                return bo.app.tf.c();
        }
    }
}
