/*
 * Holds one collection's details, stats and its untyped resource list.
 */
package unnamed

data class CollectionDetail(
    val id: Int,
    val name: String,
    val description: String,
    val type: String,
    val url: String,
    val owns: Boolean,
    val stats: CollectionsStats?,
    val resources: ArrayList<*>
)
