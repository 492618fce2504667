/*
 * Wraps a bo.app.r2 instance as a no-argument callback. The kind byte picks which static helper
 * receives it: kind 0 calls r2.f, and any other value calls r2.e. The helper's result is returned.
 */
package unnamed;

public final class ManagerCallback implements Lambda0 {
    public final byte kind;
    public final bo.app.r2 manager;

    public ManagerCallback(bo.app.r2 manager, byte b) {
        this.kind = b;
        this.manager = manager;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            default: {
                bo.app.r2 manager = this.manager;
                return bo.app.r2.e(manager);
            }
            // Case 0 has no body and falls out of the switch to the call below.
            case 0: 
        }
        bo.app.r2 manager = this.manager;
        return bo.app.r2.f(manager);
    }
}
