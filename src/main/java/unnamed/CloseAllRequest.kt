/*
 * Forwards a close-all request to the held PruningCamera2DeviceManager, passing null as its
 * argument.
 */
package unnamed

class CloseAllRequest(
    private val manager: PruningCamera2DeviceManager
) {

    suspend fun processRequestCloseAll(): Any? {
        return manager.processRequestCloseAll(null)
    }
}
