/*
 * Pairs a list of wrapped items with an enabled flag.
 */
package unnamed

class ItemListWithFlag(val items: List<ContentWrapper2>, val enabled: Boolean)
