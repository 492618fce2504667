/*
 * Declares two suspending key lookups, load and fetch, returning untyped values.
 */
package unnamed

interface KeyedValueSource {
    suspend fun load(key: String): Any?

    suspend fun fetch(key: String): Any?
}
