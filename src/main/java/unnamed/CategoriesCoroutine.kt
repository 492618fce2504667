/*
 * Fetches topics from the repository's store and turns each topic scheme into a CategorySection,
 * copying every category's fields into a plain Category.
 */
package unnamed

class CategoriesCoroutine(private val repository: DefaultStoreRepository) {
    suspend operator fun invoke(): List<CategorySection> {
        val wrapper = repository.store.fetchTopics()
        val response = wrapper.data
        // A null data payload gives an empty list instead of null.
        return response?.map { scheme ->
            CategorySection(
                type = scheme.type,
                topic = scheme.topic,
                categories = scheme.categories.map { category ->
                    Category(
                        name = category.name,
                        url = category.url,
                        slug = category.slug,
                        previewUrl = category.previewUrl
                    )
                }
            )
        }.orEmpty()
    }
}
