package unnamed

/** The product a premium resource belongs to, with its page. */
data class ProductModel(val id: String, val url: String)
