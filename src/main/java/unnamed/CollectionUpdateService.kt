/*
 * Declares one suspending update of a collection's fields and items, sending a cookie.
 */
package unnamed

interface CollectionUpdateService {
    suspend fun updateCollection(
        id: String,
        name: String,
        description: String,
        type: String,
        status: String,
        from: Long?,
        to: Long?,
        items: List<*>,
        cookie: String
    ): Any?
}
