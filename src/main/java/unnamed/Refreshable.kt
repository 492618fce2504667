/*
 * Exposes a single refresh operation; what it refreshes is up to each implementer.
 */
package unnamed

interface Refreshable {
    fun refresh()
}
