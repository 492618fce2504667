/*
 * On dispose, removes one listener from the shared registry of per-path observers. The path's
 * observer is stopped and dropped when no listeners remain.
 */
package unnamed;

import java.util.LinkedHashMap;

public final class ObserverDisposable implements Disposable5 {

    public final String path;

    public final FileWatchListener listener;

    public ObserverDisposable(String str, FileWatchListener fileWatchListener) {
        this.path = str;
        this.listener = fileWatchListener;
    }

    @Override
    public final void dispose() {
        String str = this.path;
        FileWatchListener observer = this.listener;
        // Holding the shared lock makes the lookup, removal and emptiness check happen as one step
        // for any code that synchronizes on the same lock.
        synchronized (MulticastObserver.lock) {
            LinkedHashMap observers = MulticastObserver.observers;
            MulticastObserver multicastObserver = (MulticastObserver) observers.get(str);
            // When the path has no registered observer, as after an earlier dispose emptied it,
            // dispose does nothing.
            if (multicastObserver != null) {
                multicastObserver.listeners.remove(observer);
                // Stop watching the path once its last listener is gone
                if (multicastObserver.listeners.isEmpty()) {
                    observers.remove(str);
                    multicastObserver.stopWatching();
                }
            }
        }
    }
}
