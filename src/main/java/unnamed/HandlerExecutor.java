/*
 * Adapts a handler into an Executor: kind 0 posts each runnable through a media3 HandlerWrapper,
 * and any other kind posts it through a plain Android Handler, so tasks run on that handler's
 * thread.
 */
package unnamed;

import android.os.Handler;

import androidx.media3.common.util.HandlerWrapper;

import java.util.concurrent.Executor;

public final class HandlerExecutor implements Executor {
    public final byte kind;
    public final Object target;

    public HandlerExecutor(Object target, byte kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void execute(Runnable runnable) {
        switch (this.kind) {
            case 0:
                ((HandlerWrapper) target).post(runnable);
                break;
            default:
                ((Handler) target).post(runnable);
        }
    }
}
