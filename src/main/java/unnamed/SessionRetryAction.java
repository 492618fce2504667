package unnamed;

/**
 * Holds a bo.app.y7 target and a long time value, and when invoked passes both to one of two
 * static y7 methods chosen by kind, returning that method's result.
 */
public final class SessionRetryAction implements e55 {
    // Selects which bo.app.y7 call is made
    public final byte kind;
    public final bo.app.y7 target;
    public final long time;

    public SessionRetryAction(bo.app.y7 target, long time, byte kind) {
        this.kind = kind;
        this.target = target;
        this.time = time;
    }

    @Override
    public final Object invoke() {
        byte i = this.kind;
        long j = this.time;
        bo.app.y7 y7Var = this.target;
        // Kind 0 calls d; any other value calls b.
        switch (i) {
            case 0:
                return bo.app.y7.d(y7Var, j);
            default:
                return bo.app.y7.b(y7Var, j);
        }
    }
}
