/*
 * Holds one HardwareCanvas, created with each instance and exposed through a read-only reference.
 */
package unnamed

class SharedState {
    val amplitudeLock = HardwareCanvas()
}
