/*
 * A predicate that accepts only opened or closed camera states and rejects every other state.
 */
package unnamed

class ActiveCameraFilter {
    operator fun invoke(it: CameraState2): Boolean = it is CameraOpenedState || it is CameraClosedState
}
