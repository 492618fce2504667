/*
 * Runs the wrapped DeferredTask each time the implemented method is called, ignoring that method's
 * argument.
 */
package unnamed;

public final class RunnableCallback implements com.facebook.i.a {
    public final DeferredTask runnable;

    public RunnableCallback(DeferredTask runnable) {
        this.runnable = runnable;
    }

    @Override
    public final void a(com.facebook.i batch) {
        runnable.run();
    }
}
