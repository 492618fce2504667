/*
 * A coroutine body that reports a Braze user to a callback. It reads the shared static
 * BrazeSdkManager.state and calls onError when that state reports initialized or configured.
 * Otherwise it hands the manager's user to onSuccess. create and invoke each build a fresh
 * instance bound to the given continuation, as Kotlin suspend lambdas need.
 */
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class BrazeUserLoader extends SuspendLambda implements Function2 {
    public final BrazeUserCallback callback;
    public final BrazeSdkManager sdkManager;

    public BrazeUserLoader(BrazeUserCallback callback, BrazeSdkManager sdkManager, Continuation4 continuation4) {
        super(2, continuation4);
        this.callback = callback;
        this.sdkManager = sdkManager;
    }

    @Override
    public final Continuation4 create(Object obj, Continuation4 continuation4) {
        return new BrazeUserLoader(this.callback, this.sdkManager, continuation4);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        CoroutineScope coroutineScope = (CoroutineScope) obj;
        Continuation4 continuation4 = (Continuation4) obj2;
        return new BrazeUserLoader(this.callback, this.sdkManager, continuation4).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        boolean shouldFail;
        // Rethrows a failure passed in as the resume value before any state is read.
        ResultKt2.throwOnFailure(obj);
        BrazeSdkState state = BrazeSdkManager.state;
        // Either flag being true is enough to take the error path; only both false lets the user
        // be delivered.
        if (!state.isInitialized() && !state.isConfigured()) {
            shouldFail = false;
        } else {
            shouldFail = true;
        }
        BrazeUserCallback callback = this.callback;
        if (shouldFail) {
            callback.onError();
            return Unit.INSTANCE;
        }
        BrazeUser brazeUser = this.sdkManager.user;
        if (brazeUser != null) {
            callback.onSuccess(brazeUser);
            return Unit.INSTANCE;
        }
        // A null user never reaches the callback: throwUninitialized is called with the field
        // name, and the throw null after it keeps the method from falling through.
        ObjectUtilsKt.throwUninitialized("brazeUser");
        throw null;
    }
}
