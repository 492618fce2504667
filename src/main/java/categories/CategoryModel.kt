// Written from its callers: the older discover CategoryScheme.asDomainModel.
package categories

data class CategoryModel(val name: String, val imageUrl: String?)
