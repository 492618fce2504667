/*
 * Returns the first emitted value, or null when the flow is empty.
 */
package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.take

suspend fun <T> Flow<T>.firstOrNull(): T? {
    var result: T? = null
    take(1).collect { result = it }
    return result
}
