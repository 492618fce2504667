/*
 * Named topic carrying a mutable list of untyped subcategory entries.
 */
package unnamed

import java.util.ArrayList

data class Topic(
    val name: String,
    val subcategories: ArrayList<Any>,
)
