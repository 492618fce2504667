/*
 * Holds items in an ArrayDeque guarded by a private lock object, with pop taking from the last end
 * and isEmpty reporting whether anything remains. pop and isEmpty each take the lock on their own.
 */
package unnamed;

import java.util.ArrayDeque;

public class ObjectPool3<T> {
    public final byte capacity;
    public final ArrayDeque<T> items;
    public final WindowInsetsHandler handler;
    public final Object lock = new Object();

    public ObjectPool3(int capacity, WindowInsetsHandler handler) {
        // Capacity is narrowed to a byte, so values above 127 wrap around, for example 200 becomes
        // -56. The deque's initial size uses the full int.
        this.capacity = (byte) capacity;
        this.items = new ArrayDeque<>(capacity);
        this.handler = handler;
    }

    public final T pop() {
        T removeLast;
        synchronized (this.lock) {
            // removeLast on an empty ArrayDeque throws NoSuchElementException, so pop needs at
            // least one item.
            removeLast = this.items.removeLast();
        }
        return removeLast;
    }

    /**
     * Because isEmpty and pop lock separately, another thread can empty the pool between a false
     * isEmpty and the next pop.
     */
    public final boolean isEmpty() {
        synchronized (this.lock) {
            return this.items.isEmpty();
        }
    }
}
