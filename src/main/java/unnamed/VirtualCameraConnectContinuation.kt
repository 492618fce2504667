/*
 * Passes every state from the flow to the camera state, suspending until the flow ends.
 */
package unnamed

import kotlinx.coroutines.flow.Flow

suspend fun VirtualCameraState.connect(state: Flow<nc1>) {
    val emitter = VirtualCameraStateEmitter(this)
    state.collect(emitter)
}
