/*
 * Keeps the integration's touch listener registered on the window behind a root view. On attach
 * the listener is added to that window's touch listener list only if it is absent; on detach it is
 * removed. Any failure is caught and logged through the integration's logger.
 */
package unnamed;

import android.view.View;
import android.view.Window;

import java.util.concurrent.CopyOnWriteArrayList;

public final class WindowTrackingCallback implements TouchIntegrationCallback {

    public final TouchActivityIntegration integration;

    public WindowTrackingCallback(TouchActivityIntegration integration) {
        this.integration = integration;
    }

    @Override
    public final void onRootViewChanged(View view, boolean attached) {
        TouchActivityIntegration integration = this.integration;
        TouchWindowListener listener = integration.windowListener;
        try {
            Window window = ViewWindowResolver.findWindow(view);
            // Views whose window cannot be resolved are ignored.
            if (window != null) {
                if (!attached) {
                    LazyValue hooks = WindowCallbackHooks.lazyHooks;
                    ((CopyOnWriteArrayList) ((WindowCallbackHooks.Companion) null).listenersFor(window).touchListeners).remove(listener);
                    return;
                }
                LazyValue hooks = WindowCallbackHooks.lazyHooks;
                // The contains check keeps repeated attach events from registering the listener
                // twice.
                if (!((CopyOnWriteArrayList) ((WindowCallbackHooks.Companion) null).listenersFor(window).touchListeners).contains(listener)) {
                    ((CopyOnWriteArrayList) ((WindowCallbackHooks.Companion) null).listenersFor(window).touchListeners).add(listener);
                }
            }
        } catch (Throwable e) {
            // Catching Throwable means a failure here is only logged and does not reach the view
            // callback that called this.
            LogHelper.logFailure("PostHogTouchActivityIntegration root view changed failed: ", e, '.', integration.config.logger);
        }
    }
}
