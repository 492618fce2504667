/*
 * Caches the main looper's thread in a shared static field and compares the caller's thread
 * against it before running any callback.
 */
package unnamed;

import android.os.Looper;

import java.util.HashSet;
import java.util.Iterator;

/**
 * Runs the registered callbacks; must be called on the main thread.
 */
public final class MainThreadNotifier implements ListenerNotifier {
    /**
     * Raw set: each element is cast to VoidCallback at notify time. Duplicates collapse, and the
     * run order is not defined.
     */
    public final HashSet listeners = new HashSet();

    public final void notifyListeners() {
        // Filled on the first call and reused afterwards by every class that reads
        // InternalUtils.renderThread.
        if (InternalUtils.renderThread == null) {
            InternalUtils.renderThread = Looper.getMainLooper().getThread();
        }
        Thread current = Thread.currentThread();
        Thread renderThread = InternalUtils.renderThread;
        if (current == renderThread) {
            HashSet callbacks = this.listeners;
            Iterator it = callbacks.iterator();
            while (it.hasNext()) {
                ((VoidCallback)it.next()).run();
            }
            return;
        }
        // Off the main thread, no callback runs and the message goes to
        // WindowInsetsHandler.throwIllegalState.
        WindowInsetsHandler.throwIllegalState("Must be called on the Main thread.");
    }
}
