package app.data;

import unnamed.Continuation4;
import unnamed.CoroutineScope;
import unnamed.Function2;
import unnamed.ResultKt2;
import unnamed.SuspendLambda;
import kotlin.Unit;
import unnamed.ValueCallback3;

/**
 * Coroutine body that passes the stored argument to the target callback once per run.
 */
public final class ActionInvoker extends SuspendLambda implements Function2 {
    public final Object argument;
    public final ValueCallback3 target;

    public ActionInvoker(ValueCallback3 valueCallback3, Object obj, Continuation4 continuation) {
        super(2, continuation);
        this.target = valueCallback3;
        this.argument = obj;
    }

    @Override
    public final Continuation4 create(Object obj, Continuation4 continuation) {
        // The new instance reuses the same target and argument and takes only the new
        // continuation.
        return new ActionInvoker(this.target, this.argument, continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        ((ActionInvoker) create((CoroutineScope) coroutineScope, (Continuation4) continuation)).invokeSuspend(Unit.INSTANCE);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt2.throwOnFailure(obj);
        this.target.accept(this.argument);
        return Unit.INSTANCE;
    }
}
