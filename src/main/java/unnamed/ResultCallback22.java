/*
 * A callback bound to an owner that forwards each accepted value, together with that owner, to a
 * static overload. Kind 0 casts the value to one type and every other kind to another, so a value
 * of the wrong type throws ClassCastException.
 */
package unnamed;

public final class ResultCallback22 implements ValueCallback3 {

    public final byte kind;

    public final bo.app.r2 owner;

    public ResultCallback22(bo.app.r2 repository, byte b) {
        this.kind = b;
        this.owner = repository;
    }

    @Override
    public final void accept(Object obj) {
        byte b = this.kind;
        bo.app.r2 repository = this.owner;
        switch (b) {
            case 0:
                bo.app.r2.a(repository, (bo.app.gf) obj);
                break;
            default:
                bo.app.r2.a(repository, (bo.app.kb) obj);
                break;
        }
    }
}
