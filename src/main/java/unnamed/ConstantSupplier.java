/*
 * Zero-argument function whose result depends on a kind byte: kind 0 returns a fixed error-message
 * string. Any other kind returns Boolean.FALSE, and the two shared instances cover both cases.
 */
package unnamed;

public final class ConstantSupplier implements NoArgFunction {

    public static final ConstantSupplier errorMessage = new ConstantSupplier((byte) 0);
    public static final ConstantSupplier falseValue = new ConstantSupplier((byte) 1);
    public final byte kind;

    public ConstantSupplier(byte b) {
        this.kind = b;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return "Failed to serialize data to JSON";
            // Every kind other than 0 lands here, not just 1.
            default:
                return Boolean.FALSE;
        }
    }
}
