// Written from its callers: CategoryItemScheme.asDomainModel.
package category

import filter.FilterOption
import preview.Preview
import unnamed.AuthorModel

data class Category(
    val url: String,
    val title: String,
    val preview: List<Preview>,
    val term: String?,
    val type: String,
    val filterCategory: FilterOption?,
    val author: AuthorModel?,
)
