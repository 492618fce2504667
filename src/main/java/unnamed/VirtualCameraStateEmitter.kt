/*
 * Forwards each emitted state to the owner while holding a lock on owner.e. An rc1 state is
 * rebuilt around fcd's result, which is also stored in owner.g.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector

class VirtualCameraStateEmitter(
    val owner: VirtualCameraState,
) : FlowCollector<nc1> {
    override suspend fun emit(value: nc1) {
        // The lock makes the store and the forward one step for any other code that locks the same
        // object.
        synchronized(owner.e) {
            if (value is rc1) {
                // Wrap the opened device before passing the state on
                val wrappedDevice = fcd(value.a as gm)
                owner.g = wrappedDevice
                owner.b(rc1(wrappedDevice))
            } else {
                owner.b(value)
            }
        }
    }
}
