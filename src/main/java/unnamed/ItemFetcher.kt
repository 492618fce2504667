/*
 * Fetches the item for a list position, guided by an ItemHint.
 */
package unnamed

interface ItemFetcher {

    fun fetchItem(position: Int, hint: ItemHint): Any?

}
