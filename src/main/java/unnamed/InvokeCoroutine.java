/*
 * Suspend block that, when invoked with a scope and a continuation, creates a fresh copy of itself
 * and runs it immediately. The copy returns the captured value without further work when the
 * matching CallGate.DEFAULT check applies. Otherwise it runs a bo.app.j1 block on DefaultContext
 * through BlockingRunner and returns that block's result.
 */
package unnamed;

public final class InvokeCoroutine extends SuspendBlock implements TwoArgFunction {
    public final boolean enabled;
    public final Object value;
    public final boolean flag1;
    public final boolean flag2;
    public final CallGate config;
    public final TwoArgFunction dispatcher;
    public final NoArgFunction callback;

    /**
     * typeSupplier is stored as flag1, which gates the isDisabled check. applicationContext is
     * stored as flag2, which is passed on to the j1 block.
     */
    public InvokeCoroutine(final boolean enabled, final Object value, final boolean typeSupplier, final boolean applicationContext, final CallGate configsSupplier, final TwoArgFunction source, final NoArgFunction factory, final Continuation4 continuation) {
        super(2, continuation);
        this.enabled = enabled;
        this.value = value;
        this.flag1 = typeSupplier;
        this.flag2 = applicationContext;
        this.config = configsSupplier;
        this.dispatcher = source;
        this.callback = factory;
    }

    @Override
    public final Continuation4 create(final Object o, final Continuation4 continuation) {
        return new InvokeCoroutine(this.enabled, this.value, this.flag1, this.flag2, this.config, this.dispatcher, this.callback, continuation);
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        return ((InvokeCoroutine)this.create((CoroutineScopeRef)o, (Continuation4)o2)).invokeSuspend(UnitValue.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(final Object o) {
        // If the incoming result carries a failure, it is rethrown before any other work is done.
        ResultKt2.throwOnFailure(o);
        if (this.enabled && CallGate.DEFAULT.isSuspended()) {
            return this.value;
        }
        if (this.flag1 && CallGate.DEFAULT.isDisabled()) {
            return this.value;
        }
        return BlockingRunner.runBlockingWithContext(DefaultContext.INSTANCE, new bo.app.j1(this.flag2, this.config, this.value, this.dispatcher, this.callback, null));
    }
}
