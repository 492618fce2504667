/*
 * SizedCache subclass whose enqueue ignores its second argument and offers the given request onto
 * the request queue's deque.
 */
package unnamed;

import java.util.ArrayDeque;

public final class DequeRecycler extends SizedCache {
    public DequeRecycler(long size) {
        super(size);
    }

    @Override
    public final void enqueue(Object obj, Object obj2) {
        RequestQueue.Request request = (RequestQueue.Request) obj;
        request.getClass();
        // the queue is a static field shared by all requests
        ArrayDeque arrayDeque = ((RequestQueue.Request) null).queue;
        // Locking on the deque itself serializes offers from concurrent callers.
        synchronized (arrayDeque) {
            arrayDeque.offer(request);
        }
    }
}
