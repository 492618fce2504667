package unnamed

/**
 * What the styles filter reads: the style catalog, loaded from the community styles, and the
 * strings it shows.
 */
class StyleSource(
    val repository: Repository,
    val resourceProvider: ResourceProvider,
) {
    class Catalog(val styles: List<GenerationSettings>)

    class Failure(val error: ApiError)

    class Repository(private val dataSource: CommunityDataSource) {
        /** Each community style becomes a selectable style with its id, name, preview and access. */
        suspend fun loadRemoteStyles(): Either<Failure, Catalog> =
            when (val result = dataSource.getStyles()) {
                is ResultWrapper.Success -> Either.Right(
                    Catalog(result.value.map {
                        GenerationSettings(id = it.id, title = it.name, imageUrl = it.preview, isPremium = it.isPremium)
                    })
                )
                is ResultWrapper.Failure -> Either.Left(Failure(result.value))
            }
    }
}
