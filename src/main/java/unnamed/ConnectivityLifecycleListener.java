/*
 * Ties a connectivity listener to a lifecycle. onStart adds the listener to the shared monitor
 * returned by e3b.getInstance and calls registerNetworkCallback. onStop removes the listener and
 * unregisters the network callback once no listener is left. Both steps lock the monitor, so the
 * listener set and the registered flag change together. onDestroy does nothing.
 */
package unnamed;

import android.content.Context;
import android.net.ConnectivityManager;

public final class ConnectivityLifecycleListener implements ToggleCallbackHost {
    public final Context appContext;
    public final ConnectivityEvents.Listener listener;

    public ConnectivityLifecycleListener(Context context, ConnectivityEvents.Listener connectivityChangeListener) {
        // Keeps the application context, not the context passed in, so this object does not hold a
        // short-lived context such as an activity.
        this.appContext = context.getApplicationContext();
        this.listener = connectivityChangeListener;
    }

    @Override 
    public final void onDestroy() {
    }

    @Override 
    public final void onStart() {
        e3b monitor = e3b.getInstance(this.appContext);
        ConnectivityEvents.Listener connectivityListener = this.listener;
        synchronized (monitor) {
            monitor.listeners.add(connectivityListener);
            monitor.registerNetworkCallback();
        }
    }

    @Override 
    public final void onStop() {
        e3b monitor = e3b.getInstance(this.appContext);
        ConnectivityEvents.Listener connectivityListener = this.listener;
        synchronized (monitor) {
            monitor.listeners.remove(connectivityListener);
            // Unregisters only when a callback is registered and this was the last listener;
            // otherwise the remaining listeners keep receiving events.
            if (monitor.registered && monitor.listeners.isEmpty()) {
                unnamed.NetworkState networkState = monitor.state;
                ((ConnectivityManager) networkState.connectivityManagerSupplier.get()).unregisterNetworkCallback(networkState.networkCallback);
                monitor.registered = false;
            }
        }
    }
}
