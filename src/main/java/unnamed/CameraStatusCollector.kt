package unnamed

import kotlinx.coroutines.flow.FlowCollector

internal class CameraStatusCollector(
  private val owner: Camera2CameraController,
) : FlowCollector<CameraStatusSource.CameraUnavailableState> {
  override suspend fun emit(value: CameraStatusSource.CameraUnavailableState) {
    when (value) {
      is CameraStatusSource.CameraUnavailableState.CameraAvailable -> {
        // Fails with IllegalStateException if a status for a different camera arrives. States of
        // other types are ignored.
        check(value.camera == owner.config.camera)
        owner.handleStatus(value)
      }
      is CameraStatusSource.CameraUnavailableState.CameraUnavailable -> {
        check(value.camera == owner.config.camera)
        owner.handleStatus(value)
      }
      else -> Unit
    }
  }
}
