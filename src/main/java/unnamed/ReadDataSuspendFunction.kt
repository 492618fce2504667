/*
 * Suspending helper that returns the value of reader.c() unchanged.
 */
package unnamed

private suspend fun readData(reader: fk9, param: Boolean): Any? {
    return reader.c()
}
