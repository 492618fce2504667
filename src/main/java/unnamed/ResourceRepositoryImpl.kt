package unnamed

/** Graph case 20. */
class ResourceRepositoryImpl(
    val apiService: FreepikApi,
    val userService: UserService,
    val publicApi: PublicApi,
    val companyInfo: CompanyInfo,
    val userRepository: UserRepository,
) : ResourceRepository {

    /** Searches the public stock service with the author filter; a thrown call becomes a failure. */
    override suspend fun loadAuthorResources(authorId: Int, page: Int): Result2<SearchResultWrapper> =
        when (val result = tryCall { publicApi.searchResources(companyInfo.locale, null, page, null, mapOf("filters[author]" to authorId.toString()), null) }) {
            is ResultWrapper.Success -> Result2.Success(
                SearchResultWrapper(result.value.paginationScheme?.asDomainModel(), result.value.data.orEmpty().map { it.asDomainModel() }, null),
            )
            is ResultWrapper.Failure -> Result2.Failure(result.value)
        }
}
