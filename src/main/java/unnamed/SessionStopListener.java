/*
 * Lifecycle listener that marks its controller as stopped when stop is signalled. The listener
 * itself never clears that flag.
 */
package unnamed;

public final class SessionStopListener extends SessionLifecycle.Listener {

    public final SessionLifecycle.Controller controller;

    public SessionStopListener(SessionLifecycle.Controller controller) {
        this.controller = controller;
    }

    @Override
    public final void onStop() {
        this.controller.setStopped(true);
    }
}
