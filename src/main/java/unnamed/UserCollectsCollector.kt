/*
 * Casts each emitted value to a UserResourceEntity list and forwards their resource IDs, wrapped,
 * upstream.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector

class UserCollectsCollector<T>(
    val upstream: FlowCollector
) : FlowCollector {
    override suspend fun emit(value: Any?) {
        upstream.emit(
            (value as List<UserResourceEntity>).map { UserResourceCollected(it.resourceId) }
        )
    }
}
