/*
 * Defers one timestamped call until invoke runs; kind chooses which type target is cast to. Kind 0
 * passes the timestamp to a member of a BrazeUserState's state and returns Unit. Kinds 1 to 3 and
 * every other value return what their static bo.app helper returns.
 */
package unnamed;

import kotlin.Unit;

public final class StoreDispatchLambda implements NoArgFunction {
    public final byte kind;
    public final long timestamp;
    public final Object target;

    public StoreDispatchLambda(long timestamp, Object target, byte kind) {
        this.kind = kind;
        this.timestamp = timestamp;
        this.target = target;
    }

    /**
     * Same fields as the other constructor; only the parameter order differs.
     */
    public StoreDispatchLambda(Object target, long timestamp, byte kind) {
        this.kind = kind;
        this.target = target;
        this.timestamp = timestamp;
    }

    @Override
    public final Object invoke() {
        byte b = this.kind;
        long j = this.timestamp;
        Object obj = this.target;
        switch (b) {
            case 0:
                ((bo.app.ci) ((BrazeUserState) obj).getState()).t.a(j);
                return Unit.INSTANCE;
            case 1:
                return bo.app.je.a((bo.app.je) obj, j);
            case 2:
                return bo.app.l2.b(j, (bo.app.l2) obj);
            case 3:
                return bo.app.qh.a(j, (bo.app.ka) obj);
            default:
                return bo.app.y7.b((bo.app.y7) obj, j);
        }
    }
}
