/*
 * Exposes item, entry and group lists, with lookups returning the first match by id or key, or
 * null.
 */
package unnamed

interface EntityLookup {
    val items: List<EntityItem>
    val entries: ArrayList<EntityEntry>
    val groups: List<EntityGroup>

    fun findById(id: Int) = items.firstOrNull { it.id == id }
    fun findByKey(key: Int) = entries.firstOrNull { it.key == key }
}
