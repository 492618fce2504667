package unnamed

/** The stock service's authors: one author's details (GET v1/authors/{id}), as the author screen shows them. */
class AuthorRepository(private val api: PublicCollectionsService) {

    /** A response without data gives Success(null). */
    suspend fun fetchValue(authorId: Int): Result2<AuthorModel?> =
        tryPikasoCall { AuthorRequestContinuation(api, authorId).data?.asDomainModel()?.data }
}
