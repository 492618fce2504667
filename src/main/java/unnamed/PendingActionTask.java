/*
 * Task whose a passes target and a newly created b98 to callback.a. The superclass is given
 * builder.e at construction.
 */
package unnamed;

public final class PendingActionTask extends oq2 {
    public final h02.a callback;
    public final h3c target;

    public PendingActionTask(i08.e builder, h02.a callback, h3c target) {
        super(builder.e);
        this.callback = callback;
        this.target = target;
    }

    @Override
    public final void a() {
        b98 metadata = new b98();
        this.callback.a(this.target, metadata);
    }
}
