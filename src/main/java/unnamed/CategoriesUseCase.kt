/*
 * Turns the fetched photo categories into the rows the categories screen shows. On success, each
 * category becomes a CategoryView placed between a section header and a footer. A failure passes
 * through unchanged.
 */
package unnamed

import javax.inject.Inject

class CategoriesUseCase @Inject internal constructor(
    private val repository: PhotoSessionsFetcher
) {
    /**
     * The Failure branch returns the repository's own result, so the caller gets its error without
     * any wrapping.
     */
    suspend fun loadCategories(): Result2<List<Any>> = when (val result = repository.fetchPhotos()) {
        is Result2.Success -> {
            val categoriesResponse = result.value
            val items = categoriesResponse?.let { response ->
                val categoryView = response.categories
                    .map { categorySet ->
                        CategoryView(
                            name = categorySet.name,
                            slug = categorySet.slug,
                            previewUrl = categorySet.previewUrl.orEmpty()
                        )
                    }

                // The order is the header (titled by the string key, always with its gap), then the
                // categories, then the footer.
                buildList<Any> {
                    add(
                        SectionMediumItem(
                            titleLabel = "categories_photos_title",
                            showGap = true
                        )
                    )
                    addAll(categoryView)
                    add(CategoriesFooterItem())
                }
            }

            // A null response gives an empty list, with no header or footer.
            Result2.Success(items ?: emptyList())
        }

        is Result2.Failure -> result
    }
}
