package unnamed

import kotlin.coroutines.CoroutineContext

/**
 * Used as a key for thread-local elements.
 */
internal data class ThreadLocalKey(private val threadLocal: ThreadLocal<*>) : CoroutineContext.Key<ThreadLocalElement<*>>
