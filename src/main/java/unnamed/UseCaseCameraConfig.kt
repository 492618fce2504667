/*
 * Holds the graph factory, state and session adapters, optional session processor and lazy state
 * builder used to build a camera graph.
 */
package unnamed

internal class UseCaseCameraConfig(
    val cameraGraphFactory: (CameraGraph.Builder) -> CameraGraph,
    val graphStateToCameraStateAdapter: GraphStateAdapter,
    val sessionConfigAdapter: SessionConfigAdapter,
    val sessionProcessor: CameraSessionProcessor?,
    val lazyCreationResult: Lazy<CameraGraphState.Builder>,
) {
    override fun toString(): String {
        return "UseCaseCameraConfig(cameraGraphFactory=$cameraGraphFactory, graphStateToCameraStateAdapter=$graphStateToCameraStateAdapter, sessionConfigAdapter=$sessionConfigAdapter, sessionProcessor=$sessionProcessor, lazyCreationResult=$lazyCreationResult)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is UseCaseCameraConfig) return false
        // The two adapters are compared by identity and the processor by equals. The graph factory
        // and lazy builder are ignored, so configs that differ only in those are equal.
        return this.sessionConfigAdapter === other.sessionConfigAdapter && this.graphStateToCameraStateAdapter === other.graphStateToCameraStateAdapter && sessionProcessor == other.sessionProcessor
    }

    override fun hashCode(): Int {
        // Hashes the same three fields that equals compares, so equal configs share a hash code.
        var result = sessionConfigAdapter.hashCode()
        result = 31 * result + graphStateToCameraStateAdapter.hashCode()
        result = 31 * result + (sessionProcessor?.hashCode() ?: 0)
        return result
    }
}
