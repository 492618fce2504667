package unnamed

class CategoryRepository(private val service: ModelRepository) {

    /**
     * Fetches categories for a given chip and maps them to a domain [CategoryDetail].
     * @param chipKey The key for the selected chip tab, copied onto every subcategory item.
     * @return A [Result2] containing the [CategoryDetail] on success, or an [ApiError] on failure.
     */
    suspend fun fetchCategories(chipKey: String): Result2<CategoryDetail> {
        // Failures pass through unchanged.
        return when (val result = service.fetchModels(chipKey)) {
            is Result2.Failure -> result
            is Result2.Success -> {
                // Each subcategory is stamped with its parent topic's name and the requested
                // chipKey, so an item still carries both when the topic list is flattened.
                val response = result.value
                Result2.Success(
                    CategoryDetail(
                        title = response.title,
                        description = response.description,
                        topics = ArrayList(response.topics.map { topic ->
                            Topic(
                                name = topic.name,
                                subcategories = ArrayList(topic.subcategories.map { sub ->
                                    SubcategoryItem(
                                        id = sub.slug,
                                        title = sub.name,
                                        previewUrl = sub.preview.url,
                                        topicName = topic.name,
                                        chipKey = chipKey,
                                    )
                                }),
                            )
                        }),
                    )
                )
            }
        }
    }
}
