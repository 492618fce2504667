// Written from its callers: the older discover CategoriesWrapperScheme.asDomainModel.
package categories

import unnamed.Pagination

data class CategoriesModel(val pagination: Pagination, val categories: List<CategoryModel>)
