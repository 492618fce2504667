/*
 * Defers a call on the stored object until invoke: selector 0 passes it to bo.app.d0.a, and any
 * other selector passes it to bo.app.e0.c.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public final class BundleProviderAction implements Function0 {
    public final bo.app.b0 input;
    public final byte switching_field;

    public BundleProviderAction(bo.app.b0 appDataSource, byte b) {
        this.switching_field = b;
        this.input = appDataSource;
    }

    @Override
    public final Object invoke() {
        bo.app.b0 appDataSource = this.input;
        // Every byte other than 0, including negative ones, takes the default branch.
        switch (this.switching_field) {
            case 0:
                return bo.app.d0.a(appDataSource);
            default:
                return bo.app.e0.c(appDataSource);
        }
    }
}
