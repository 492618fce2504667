/*
 * Joins CoroutineScope and ElementChannel into one type that also supplies a ResumeContinuation.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

interface ChannelScope<E> : CoroutineScope, ElementChannel<E> {
    fun getChannelSource(): ResumeContinuation
}
