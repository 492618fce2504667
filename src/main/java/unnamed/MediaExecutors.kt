package unnamed

import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.ThreadFactory

/**
 * Factories for scheduled thread pools and named thread factories.
 **/
object MediaExecutors {

    /** Table of ten thread priority values. */
    val delays = intArrayOf(19, 16, 13, 10, 0, -2, -4, -5, -6, -8)

    /** Shared default thread factory. */
    val defaultFactory: ThreadFactory = Executors.defaultThreadFactory()

    /**
     * Creates a scheduled pool of [corePoolSize] threads made by [factory];
     * [corePoolSize] must be positive.
     */
    fun newScheduledPool(
        factory: PriorityThreadFactory,
        corePoolSize: Int,
    ): ScheduledExecutorService {
        // Executors.newScheduledThreadPool rejects only negative sizes. This check also rejects
        // zero and reports the value in the message.
        require(corePoolSize > 0) { "Threads ($corePoolSize) must be > 0" }
        return Executors.newScheduledThreadPool(corePoolSize, factory)
    }

    /**
     * Wraps [delegate] in a [NamedThreadFactory] that names threads with [format]
     * and a counter starting at zero.
     */
    fun newNamedFactory(delegate: ThreadFactory, format: String): NamedThreadFactory {
        // Each call makes a fresh counter. Two factories built with the same format both start
        // numbering at zero.
        val counter = atomic(0)
        return NamedThreadFactory(delegate, format, counter)
    }
}
