/*
 * A no-argument callback that holds a source object and a byte tag, and passes that source to one
 * of two static helpers when invoked.
 */
package unnamed;

public final class BrazeDataSupplier implements Lambda0 {
    public final byte action;
    public final bo.app.pa source;

    public BrazeDataSupplier(bo.app.pa paVar, byte b) {
        this.action = b;
        this.source = paVar;
    }

    @Override
    public final Object invoke() {
        byte b = this.action;
        bo.app.pa paVar = this.source;
        // Tag 0 selects the first helper, and every other tag value selects the second.
        switch (b) {
            case 0:
                return bo.app.mb.d(paVar);
            default:
                return bo.app.mh.c(paVar);
        }
    }
}
