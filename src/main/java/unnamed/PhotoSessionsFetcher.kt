package unnamed

import com.daltarel.freepik.features.categories.framework.remote.model.CategoryTopicScheme

/**
 * The photo categories of the stock catalogue: the "photo" topic of the categories repository's
 * topic list (ModelRepository.fetchModelDetails, the topics with their categories).
 */
internal class PhotoSessionsFetcher(val repository: ModelRepository) {

    suspend fun fetchPhotos(): Result2<CategoryTopicScheme?> {
        val result = repository.fetchModelDetails()

        return when (result) {
            is Result2.Success -> {
                val response = result.value
                // Only the topic whose type is exactly "photo" is kept (the first one); a Failure is
                // returned unchanged.
                val photos = response.firstOrNull {
                    it.type == "photo"
                }
                Result2.Success(photos)
            }

            is Result2.Failure -> result
        }
    }

}
