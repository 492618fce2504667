/*
 * Keeps one process-wide monitor that watches the device's default network and relays connectivity
 * changes to the listeners in its set. NetworkState owns a ConnectivityManager supplier, the last
 * known connected flag and a network callback that posts each available or lost event to the UI
 * thread handler. The listener built in the constructor then fans the value out on the main
 * thread. register() does nothing while the set is empty, so listeners must be added before it is
 * called.
 */
package unnamed;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.util.Log;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;

public final class ConnectivityMonitor {
    /**
     * Volatile so the double-checked locking in getInstance never hands out a partly built
     * monitor.
     */
    public static volatile ConnectivityMonitor instance;
    public boolean registered;
    public final NetworkState networkState;
    public final HashSet listeners = new HashSet();

    public static final class NetworkState {
        public final ConnectivityManager.NetworkCallback callback = new ConnectivityManager.NetworkCallback() {
            @Override
            public final void onAvailable(Network network) {
                ThreadUtils.getUiThreadHandler().post(new NetworkChangeNotifier(this, true));
            }

            @Override
            public final void onLost(Network network) {
                ThreadUtils.getUiThreadHandler().post(new NetworkChangeNotifier(this, false));
            }
        };
        public final MemoizedSupplier connectivityManager;
        public boolean connected;
        public final NetworkMonitor.Listener listener;

        public NetworkState(MemoizedSupplier memoizedSupplier, NetworkMonitor.Listener listener) {
            this.connectivityManager = memoizedSupplier;
            this.listener = listener;
        }
    }

    public ConnectivityMonitor(Context context) {
        MemoizedSupplier memoizedSupplier = new MemoizedSupplier(new SystemServiceSupplier(context));
        NetworkMonitor.Listener listener = new NetworkMonitor.Listener() {
            @Override
            public final void onConnectivityChanged(final boolean isConnected) {
                ThreadUtils.assertMainThread();
                ArrayList arrayList;
                // Copies the set under the monitor's lock so listeners can be added or removed
                // while the copy is iterated, without a ConcurrentModificationException.
                synchronized (ConnectivityMonitor.this) {
                    arrayList = new ArrayList(ConnectivityMonitor.this.listeners);
                }
                Iterator it = arrayList.iterator();
                while (it.hasNext()) {
                    ((NetworkMonitor.Listener) it.next()).onConnectivityChanged(isConnected);
                }
            }
        };
        this.networkState = new NetworkState(memoizedSupplier, listener);
    }

    public static ConnectivityMonitor getInstance(Context context) {
        if (instance == null) {
            synchronized (ConnectivityMonitor.class) {
                if (instance == null) {
                    // Uses the application context so the singleton does not hold on to the
                    // caller's context.
                    instance = new ConnectivityMonitor(context.getApplicationContext());
                }
            }
        }
        return instance;
    }

    public final void register() {
        if (!this.registered && !this.listeners.isEmpty()) {
            NetworkState networkState2 = this.networkState;
            // Seeds connected with whether an active network exists at registration time.
            networkState2.connected = ((ConnectivityManager) networkState2.connectivityManager.get()).getActiveNetwork() != null;
            try {
                ((ConnectivityManager) networkState2.connectivityManager.get()).registerDefaultNetworkCallback(networkState2.callback);
                this.registered = true;
            } catch (RuntimeException e) {
                // The failure is logged only when warn-level logging is enabled for the tag, and
                // registered stays false so a later call can try again.
                if (Log.isLoggable("ConnectivityMonitor", 5)) {
                    io.sentry.android.core.c1.f("ConnectivityMonitor", "Failed to register callback", e);
                }
                this.registered = false;
            }
        }
    }
}
