/*
 * An immutable pair of a product id and its URL.
 */
package unnamed

data class Product(
    val id: String,
    val url: String
)
