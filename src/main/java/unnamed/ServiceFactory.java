/*
 * Defers one call on a stored string until invoke(). Kind picks which of seven static bo.app
 * functions receives the string: kinds 0 to 5 each map to one of them, and any other kind falls
 * through to zg.a. The call's result is returned unchanged.
 */
package unnamed;

public final class ServiceFactory implements e55 {
    public final byte kind;
    public final String value;

    public ServiceFactory(String value, byte kind) {
        this.kind = kind;
        this.value = value;
    }

    @Override
    public final Object invoke() {
        String str = this.value;
        switch (this.kind) {
            case 0:
                return bo.app.v2.a(str);
            case 1:
                return bo.app.vh.b(str);
            case 2:
                return bo.app.y2.a(str);
            case 3:
                return bo.app.y6.a(str);
            case 4:
                return bo.app.yg.a(str);
            case 5:
                return bo.app.zg.c(str);
            default:
                return bo.app.zg.a(str);
        }
    }
}
