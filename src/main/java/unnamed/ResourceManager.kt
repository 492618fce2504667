/*
 * acquire() locks a shared lock, and useResource() runs a block and then releases the handle, even
 * if the block throws.
 */
package unnamed

class ResourceManager {

    private val client = Lock()

    suspend fun acquire(): LockHandle {
        client.lock()
        return LockHandle(client)
    }

    suspend fun <T> useResource(
        resource: LockHandle,
        block: suspend LockHandle.() -> T
    ): T = try {
        block(resource)
    } finally {
        resource.release()
    }

}
