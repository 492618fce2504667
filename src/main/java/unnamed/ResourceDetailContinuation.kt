/*
 * Fetches a resource's detail by id from store and returns it untyped, possibly null.
 */
package unnamed

suspend fun ResourceAPIDataSource.resourceDetail(id: Int): Any? {
    return store.fetchResourceDetail(id)
}
