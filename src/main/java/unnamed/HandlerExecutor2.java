/*
 * An Executor that posts each runnable to an Android Handler. Every kind runs the same body: a
 * null check on the runnable, then post. When post returns false, as it does while the handler's
 * looper is quitting, StringBuilderValueAppender.j receives the handler.
 */
package unnamed;

import android.os.Handler;

import java.util.concurrent.Executor;

public final class HandlerExecutor2 implements Executor {
    public final byte kind;
    public final Handler handler;

    public HandlerExecutor2(Handler handler, byte b) {
        this.kind = b;
        // Kinds 1 and 2 reject a null handler here. Other kinds store it unchecked, so a null
        // handler only fails later, in execute.
        switch (b) {
            case 1:
                handler.getClass();
                this.handler = handler;
                break;
            case 2:
                handler.getClass();
                this.handler = handler;
                break;
            default:
                this.handler = handler;
                break;
        }
    }

    @Override
    public final void execute(Runnable runnable) {
        switch (this.kind) {
            case 0:
                runnable.getClass();
                if (!this.handler.post(runnable)) {
                    StringBuilderValueAppender.j(this.handler);
                }
                break;
            case 1:
                runnable.getClass();
                if (!this.handler.post(runnable)) {
                    StringBuilderValueAppender.j(this.handler);
                }
                break;
            default:
                runnable.getClass();
                if (!this.handler.post(runnable)) {
                    StringBuilderValueAppender.j(this.handler);
                }
                break;
        }
    }
}
