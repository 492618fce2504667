/*
 * Shuts down the source of each lifecycle event it receives.
 */
package unnamed;

public final class ShutdownCallback implements LifecycleDispatcher.Observer {
    @Override
    public final void onEvent(LifecycleDispatcher.Event event) {
        event.source.shutdown();
    }
}
