/*
 * Holds the arguments of a request to open a virtual camera and gives it value semantics:
 * toString, hashCode and equals all use the four constructor properties, while a prewarm flag is
 * printed and hashed only as the constant false.
 */
package unnamed

internal class OpenCameraRequest(
    val virtualCamera: VirtualCamera,
    val sharedCameraIds: List<ItemModel>,
    val graphListener: GraphListener,
    val isForegroundObserver: DispatchLambda2,
) : CameraRequestBase() {

    public override fun toString(): String =
        "RequestOpen(virtualCamera=$virtualCamera, sharedCameraIds=$sharedCameraIds, " +
            "graphListener=$graphListener, isPrewarm=false, " +
            "isForegroundObserver=$isForegroundObserver)"

    public override fun hashCode(): Int {
        var result = virtualCamera.hashCode()
        // Each step multiplies by 31 before adding the next property's hash, so the order of the
        // properties changes the result.
        result = 31 * result + sharedCameraIds.hashCode()
        result = 31 * result + graphListener.hashCode()
        // isPrewarm is always false
        result = 31 * result + false.hashCode()
        result = 31 * result + isForegroundObserver.hashCode()
        return result
    }

    public override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Any object that is not an OpenCameraRequest is unequal, even another CameraRequestBase.
        if (other !is OpenCameraRequest) return false
        return virtualCamera == other.virtualCamera &&
            sharedCameraIds == other.sharedCameraIds &&
            graphListener == other.graphListener &&
            isForegroundObserver == other.isForegroundObserver
    }
}
