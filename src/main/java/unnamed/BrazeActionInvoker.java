/*
 * Picks one of three static calls on bo.app.d3 by the byte given at construction, applies it to
 * the stored action, and returns the result.
 */
package unnamed;

public final class BrazeActionInvoker implements ValueProducer {
    public final byte switching_field;
    public final bo.app.d3 action;

    public BrazeActionInvoker(bo.app.d3 source, byte b) {
        this.switching_field = b;
        this.action = source;
    }

    @Override
    public final Object invoke() {
        byte i = this.switching_field;
        bo.app.d3 brazeAction = this.action;
        // Byte 0 calls e and byte 1 calls b. Any other value falls through to c.
        switch (i) {
            case 0:
                return bo.app.d3.e(brazeAction);
            case 1:
                return bo.app.d3.b(brazeAction);
            default:
                return bo.app.d3.c(brazeAction);
        }
    }
}
