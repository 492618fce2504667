/*
 * Single-method contract that turns a FetchRequest into an untyped result that may be null.
 */
package unnamed

internal interface Fetcher {
    fun fetch(request: FetchRequest): Any?
}
