/*
 * Implements the start, stop and destroy callbacks with empty bodies, so passing it as a callback
 * host makes every lifecycle call do nothing.
 */
package unnamed;

public final class NoOpLifecycleObserver implements ToggleCallbackHost {

    @Override
    public final void onDestroy() {
    }

    @Override
    public final void onStart() {
    }

    @Override
    public final void onStop() {
    }
}
