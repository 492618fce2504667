/*
 * Fetches an author's details by id and wraps the mapped, possibly null domain model; failures
 * pass through unchanged.
 */
package unnamed

class AuthorDetailsMapper(
    val repository: AuthorRemoteDataSource,
) : AuthorDetailsSource {

    override suspend fun getAuthor(id: Int): Result2<AuthorDetails, ApiError> {
        return when (val result = repository.getAuthorDetails(id)) {
            is Result2.Success -> {
                val model = result.value.data?.asDomainModel()
                Result2.Success(AuthorDetails(model))
            }
            is Result2.Failure -> result
        }
    }
}
