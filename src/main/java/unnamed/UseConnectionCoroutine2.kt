/*
 * Runs the given suspend block on the held pooled connection, returning its result.
 */
package unnamed

class UseConnectionCoroutine2(
    private val block: suspend (ConnectionTransactor) -> Any?,
    private val connection: ValueHolder6<PooledConnection>,
) {
    suspend fun run(): Any? {
        return block(connection.element)
    }
}
