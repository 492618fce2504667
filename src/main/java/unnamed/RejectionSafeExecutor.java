/*
 * Forwards each runnable to a wrapped executor and, when that executor rejects it, reports the
 * rejection on a stored target instead of letting it reach the caller. The provider constructor
 * reports through the provider's enclosing object as a callback exception. The completer
 * constructor sets the exception on the completer.
 */
package unnamed;

import java.util.concurrent.Executor;
import java.util.concurrent.RejectedExecutionException;

import org.chromium.net.impl.CallbackExceptionImpl;

public final class RejectionSafeExecutor implements Executor {
    // 0 reports rejections to the upload callback, 1 to the completer
    public final byte variant;
    public final Executor executor;
    public final Object target;

    public RejectionSafeExecutor(org.chromium.net.impl.h provider, Executor executor) {
        this.variant = (byte) 0;
        this.executor = executor;
        this.target = provider;
    }

    public RejectionSafeExecutor(Executor executor, CompleterFuture.Completer completer) {
        this.variant = (byte) 1;
        this.executor = executor;
        this.target = completer;
    }

    @Override
    public final void execute(Runnable runnable) {
        switch (this.variant) {
            case 0:
                try {
                    this.executor.execute(runnable);
                    return;
                } catch (RejectedExecutionException e) {
                    ((org.chromium.net.impl.i.c) (org.chromium.net.impl.h) this.target).this$0
                            .f(new CallbackExceptionImpl("Exception received from UploadDataProvider", e));
                    return;
                }
            default:
                try {
                    this.executor.execute(runnable);
                    return;
                } catch (RejectedExecutionException e2) {
                    ((CompleterFuture.Completer) this.target).setException(e2);
                    return;
                }
        }
    }
}
