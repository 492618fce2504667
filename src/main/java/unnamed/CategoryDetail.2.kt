/*
 * Holds one category's name, url, title, description and untyped topics list.
 */
package unnamed

data class CategoryDetail(
    val name: String,
    val url: String,
    val title: String,
    val description: String,
    val topics: ArrayList<Any>
)
