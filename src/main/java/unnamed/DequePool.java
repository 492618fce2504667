/*
 * onEvicted casts the evicted key to a pool entry and offers it to the PoolEntry queue while
 * synchronized on that deque; the timeout goes unchanged to PoolBase.
 */
package unnamed;

import java.util.ArrayDeque;

public final class DequePool extends PoolBase {

    public DequePool(long timeoutMillis) {
        super(timeoutMillis);
    }

    @Override
    public void onEvicted(Object res, Object value) {
        EntryCache.PoolEntry t = (EntryCache.PoolEntry) res;
        ArrayDeque<EntryCache.PoolEntry> ab = ((EntryCache.PoolEntry) null).queue;
        synchronized (ab) {
            ab.offer(t);
        }
    }
}
