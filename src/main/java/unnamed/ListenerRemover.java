/*
 * A disposable handle for one listener. Its dispose method, holding ObserverRegistry.lock,
 * reassigns ObserverRegistry.observers to ListUtils.minus of that list and the listener.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ListenerRemover implements Disposable2 {
    public final Function2 listener;

    public ListenerRemover(Function2 listener) {
        this.listener = listener;
    }

    @Override
    public final void dispose() {
        Function2 function2 = this.listener;
        // The read of observers and the write back happen as one step under the lock.
        synchronized (ObserverRegistry.lock) {
            ObserverRegistry.observers = ListUtils.minus(ObserverRegistry.observers, function2);
            Unit unit = Unit.INSTANCE;
        }
    }
}
