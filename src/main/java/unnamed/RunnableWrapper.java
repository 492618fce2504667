/*
 * Wraps a Runnable and forwards both run and toString to it, so logs show the wrapped task.
 */
package unnamed;

public final class RunnableWrapper implements Runnable {
    public final Runnable runnable;

    public RunnableWrapper(Runnable runnable) {
        this.runnable = runnable;
    }

    @Override
    public final void run() {
        runnable.run();
    }

    @Override
    public final String toString() {
        return runnable.toString();
    }
}
