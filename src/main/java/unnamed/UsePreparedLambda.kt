/*
 * Prepares sql on the delegate, runs block on the statement, then closes it through use.
 */
package unnamed

private fun <R> PassthroughConnection.usePrepared(sql: String, block: (Statement) -> R): R = delegate.prepare(sql).use(block)
