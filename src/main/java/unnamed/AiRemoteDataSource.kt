package unnamed

/** Where the Create tab reads its home content (use-case categories and highlighted use cases). */
class AiRemoteDataSource(
    val homeRepository: HomeRepositoryImpl,
)
