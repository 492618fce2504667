/*
 * A no-argument function whose kind byte picks one of thirty static calls on bo.app classes and
 * returns that call's result unchanged.
 */
package unnamed;

public final class SwitchedFactory implements e55 {
    /**
     * Values 0 to 28 each map to their own call. Every other byte value, negatives included, takes
     * the default branch.
     */
    public final byte kind;

    public SwitchedFactory(byte kind){
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        // The chosen call runs anew on every invoke; nothing is cached in this object.
        switch (kind) {
            case 0:
                return bo.app.j8.j();
            case 1:
                return bo.app.j8.m();
            case 2:
                return bo.app.j8.e();
            case 3:
                return bo.app.j8.T();
            case 4:
                return bo.app.j8.c0();
            case 5:
                return bo.app.j9.a();
            case 6:
                return bo.app.j9.c();
            case 7:
                return bo.app.je.f();
            case 8:
                return bo.app.je.c();
            case 9:
                return bo.app.jg.d();
            case 10:
                return bo.app.l.a();
            case 11:
                return bo.app.m5.b();
            case 12:
                return bo.app.m8.b();
            case 13:
                return bo.app.mb.d();
            case 14:
                return bo.app.me.a();
            case 15:
                return bo.app.me.b();
            case 16:
                return bo.app.mh.m();
            case 17:
                return bo.app.mh.d();
            case 18:
                return bo.app.mh.i();
            case 19:
                return bo.app.mh.k();
            case 20:
                return bo.app.o6.m();
            case 21:
                return bo.app.o7.a();
            case 22:
                return bo.app.o8.a();
            case 23:
                return bo.app.o8.d();
            case 24:
                return bo.app.od.b();
            case 25:
                return bo.app.oh.a();
            case 26:
                return bo.app.oh.b();
            case 27:
                return bo.app.p2.g();
            case 28:
                return bo.app.p4.e();
            // Kinds 29, 100 and -1 all reach this branch and return bo.app.p5.b().
            default:
                return bo.app.p5.b();
        }
    }
}
