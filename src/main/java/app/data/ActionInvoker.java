/*
 * Wraps one call, target.accept(argument), as a two-parameter coroutine body. create copies the
 * captured target and argument into a new instance tied to the given continuation. invoke builds
 * that instance and runs invokeSuspend on it at once, returning Unit.
 */
package app.data;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import unnamed.ResultKt2;
import kotlin.Unit;
import unnamed.ValueCallback3;

public final class ActionInvoker extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Object argument;
    public final ValueCallback3 target;

    public ActionInvoker(ValueCallback3 valueCallback3, Object obj, Continuation continuation) {
        // Arity 2 matches the scope and continuation taken by invoke.
        super(2, continuation);
        this.target = valueCallback3;
        this.argument = obj;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // The first argument, the scope, is ignored; only the captured fields and the new
        // continuation carry over.
        return new ActionInvoker(this.target, this.argument, continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        ((ActionInvoker) create((CoroutineScope) coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
        // Whatever invokeSuspend returns is dropped, and invoke itself always yields Unit.
        return Unit.INSTANCE;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // The resume value is checked before the callback runs.
        ResultKt2.throwOnFailure(obj);
        this.target.accept(this.argument);
        return Unit.INSTANCE;
    }
}
