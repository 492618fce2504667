/*
 * A suspending paged call by method, path, page and size that returns an untyped result.
 */
package unnamed

interface RemoteRequester {

    suspend fun request(
        method: String,
        path: String,
        page: Int,
        pageSize: Int,
    ): Any
}
