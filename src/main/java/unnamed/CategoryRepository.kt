package unnamed

class CategoryRepository(private val service: RepositoryHolder) {

    /**
     * Fetches categories for a given chip and maps them to a domain [CategoryDetail].
     * @param chipKey The key for the selected chip tab, copied onto every subcategory item.
     * @return A [Result] containing the [CategoryDetail] on success, or an [ApiError] on failure.
     */
    suspend fun fetchCategories(chipKey: String): Result<CategoryDetail, ApiError> {
        // The holder's instance must be a ModelRepository; anything else throws ClassCastException
        // here instead of returning a Failure. Failures pass through unchanged.
        return when (val result = (service.instance as ModelRepository).fetchModels(chipKey)) {
            is Result.Failure -> result
            is Result.Success -> {
                // Each subcategory is stamped with its parent topic's name and the requested
                // chipKey, so an item still carries both when the topic list is flattened.
                val response = result.data
                Result.Success(
                    CategoryDetail(
                        title = response.title,
                        description = response.description,
                        topics = response.topics.map { topic ->
                            Topic(
                                topicName = topic.topicName,
                                subcategories = topic.subcategories.map { sub ->
                                    SubcategoryItem(
                                        id = sub.id,
                                        title = sub.title,
                                        imageUrl = sub.image.url,
                                        topicName = topic.topicName,
                                        chipKey = chipKey,
                                    )
                                },
                            )
                        },
                    )
                )
            }
        }
    }
}
