package unnamed

class PhotoSessionsFetcher(val repository: ModelRepository2) {

    suspend fun fetchPhotos(): Result2<*> {
        val result = repository.fetchModelDetails()

        return when (result) {
            is Result2.Success -> {
                val response = result.data
                // Only items whose type is exactly "photo" are kept; a Failure is returned
                // unchanged.
                val photos = response.filter {
                    it.type == "photo"
                }
                Result2.Success(ex1.h0(photos))
            }

            is Result2.Failure -> result
        }
    }

}
