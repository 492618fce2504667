/*
 * Coroutine body that, when resumed, reports the outcome of loading a user to a callback. It reads
 * the shared login status and calls onError when that status is failed or cancelled. Otherwise it
 * passes the renderer held in the state object to onSuccess. invoke and create each build a fresh
 * instance with the same callback and state, so every run starts from a new continuation.
 */
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.internal.Intrinsics;

public final class BrazeUserFetch extends SuspendLambda implements SuspendFunction2 {
    public final BrazeUserCallback callback;
    public final BrazeUserState state;

    public BrazeUserFetch(BrazeUserCallback callback, BrazeUserState state, Continuation completion) {
        super(2, completion);
        this.callback = callback;
        this.state = state;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return new BrazeUserFetch(this.callback, this.state, ((Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new BrazeUserFetch(this.callback, this.state, completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        boolean unavailable = false;
        // Rethrows when the resumed result carries a failure, so neither callback runs in that
        // case.
        ResultKt2.throwOnFailure(result);
        BrazeUserState.Status status = BrazeUserState.loginStatus;
        if(status.isFailed() || status.isCancelled()) {
            unavailable = true;
        }

        if(unavailable) {
            this.callback.onError();
        }
        else {
            TemplateRenderer user = this.state.renderer;
            // A null renderer means the property was never assigned; this throws rather than
            // passing null to onSuccess.
            if(user == null) {
                Intrinsics.throwUninitializedProperty("brazeUser");
                throw null;
            }

            this.callback.onSuccess(user);
        }

        return Unit.INSTANCE;
    }
}
