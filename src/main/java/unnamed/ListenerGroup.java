/*
 * Holds a fixed array of listeners and an AtomicBoolean that starts false, and forwards one long
 * value to every listener in the array.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;

public final class ListenerGroup {
    public final AtomicBoolean cancelled;
    public final EntityInsertionAdapter[] listeners;

    static {
        new ListenerGroup(new EntityInsertionAdapter[0]);
    }

    public ListenerGroup(EntityInsertionAdapter[] entityInsertionAdapterArray) {
        AtomicBoolean atomicBoolean;
        this.cancelled = atomicBoolean = new AtomicBoolean(false);
        this.listeners = entityInsertionAdapterArray;
    }

    public final void dispatchToAll(long l) {
        EntityInsertionAdapter[] entityInsertionAdapterArray = this.listeners;
        int n = entityInsertionAdapterArray.length;
        // Calls handle in array order; an empty array makes this a no-op.
        for (int i = 0; i < n; ++i) {
            entityInsertionAdapterArray[i].handle(l);
        }
    }
}
