/*
 * Adds a refresh operation to the DrawScrollCache contract.
 */
package unnamed

interface Refreshable2 : DrawScrollCache {
    fun refresh()
}
