/*
 * Prefills a deque with 256 items made by the factory, which receives the pool itself. An
 * AtomicLong counter starting at zero exists only when countThreads is true.
 */
package unnamed

import java.util.concurrent.atomic.AtomicLong

public class ObjectPool4<T>(
    public val countThreads: Boolean,
    public val serializer: (ObjectPool4<T>) -> T
) {

    public val pool: ArrayDeque<T> = ArrayDeque(256)

    public var count: AtomicLong?

    init {
        count = if (countThreads) {
            AtomicLong(0L)
        } else {
            null
        }

        repeat(256) {
            pool.addLast((serializer(this@ObjectPool4)))
        }
    }
}
