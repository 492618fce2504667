/*
 * Wraps a listener as a Runnable whose run only dereferences it, throwing if it is null.
 */
package unnamed;

public final class ActionRunner2 implements Runnable {
    public final StreamCreator.Listener action;

    public ActionRunner2(StreamCreator.Listener listener, long time) {
        this.action = listener;
    }

    @Override
    public final void run() {
        this.action.getClass();
    }
}
