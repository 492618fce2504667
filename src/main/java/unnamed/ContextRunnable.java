/*
 * Runs a task with its own coroutine context attached through the holder's storage, then puts back
 * the context that attach reported as current before, or ROOT when attach returned null.
 */
package unnamed;

public abstract class ContextRunnable implements Runnable {
    public final CoroutineContext context;

    public ContextRunnable(CoroutineContext context) {
        this.context = context;
    }

    @Override // java.lang.Runnable
    public final void run() {
        CoroutineContext coroutineContext = this.context;
        CoroutineContext attached = CoroutineContext.Holder.storage.attach(coroutineContext);
        CoroutineContext previous = CoroutineContext.ROOT;
        if (attached != null) {
            previous = attached;
        }
        try {
            runTask();
        } finally {
            // This runs in finally, so the earlier context is restored even when runTask throws.
            coroutineContext.detach(previous);
        }
    }

    public abstract void runTask();
}
