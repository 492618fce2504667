/*
 * Runs every submitted task at once on the calling thread, with no queue or thread switch, and
 * hands out one lazily created shared instance through getInstance.
 */
package unnamed;

import java.util.concurrent.Executor;

public final class DirectExecutor2 implements Executor {
    public static volatile DirectExecutor2 instance;

    public static DirectExecutor2 getInstance() {
        if (instance != null) {
            return instance;
        }
        // The volatile field lets the unlocked fast path see a fully built object. The second null
        // check under the class lock stops two racing callers from each creating an instance.
        synchronized (DirectExecutor2.class) {
            if (instance == null) {
                instance = new DirectExecutor2();
            }
        }
        return instance;
    }

    @Override // java.util.concurrent.Executor
    public final void execute(Runnable runnable) {
        runnable.run();
    }
}
