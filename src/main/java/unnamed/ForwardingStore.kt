package unnamed

/**
 * Implementación de [Store] que delega las llamadas a un [StoreDelegate].
 *
 * @property delegate Instancia de [StoreDelegate] a la que se reenvían las llamadas.
 * @see Store
 */
class ForwardingStore(private val delegate: StoreDelegate) : Store {

    /**
     * Delegado directamente a [StoreDelegate.search].
     */
    override suspend fun search(
        query: String,
        page: Int,
        filters: SearchFilters
    ): Result2<List<Video>> = delegate.search(query, page, filters)

    /**
     * Delegado a [StoreDelegate.authorVideos] con los dos enteros intercambiados.
     */
    override suspend fun authorVideos(
        page: Int,
        pages: Int
    ): Result2<ChannelResult> = delegate.authorVideos(pages, page)

    /**
     * Passed straight through; the result is not transformed.
     */
    override suspend fun relatedVideos(
        page: Int,
        filters: SearchFilters
    ): Result2<List<Video>> = delegate.relatedVideos(page, filters)

    /**
     * Devuelve sin transformar el resultado de [StoreDelegate.videoOptions].
     */
    override suspend fun videoDetails(id: Int) = delegate.videoOptions(id)

    /**
     * Options are marked premium only when entry.premium is exactly 1; a null entry or option list
     * yields an empty list.
     */
    override suspend fun videoOptions(id: Int): Result2<List<VideoOption>?> {
        return when (val r = delegate.videoOptions(id)) {
            is Result2.Success -> {
                val entry = r.value
                Result2.Success(
                    entry?.videoOptions?.map { option ->
                        option.copy(isPremium = entry.premium == 1)
                    } ?: emptyList()
                )
            }
            is Result2.Failure -> r 
        }
    }

    /**
     * - Si la respuesta es exitosa, se entrega tal cual.
     * - Si la respuesta es un error [ProviderError], su `code` se convierte
     *   usando [ErrorMapper.fromHttpCode].
     *
     * @return Un [Result2] con el resultado o un error mapeado.
     */
    override suspend fun searchOptions(
        apiKey: String,
        token: String,
        port: Int,
        token1: Int?
    ): Result2<List<PaymentMethod>> {
        // The success value is rewrapped unchanged; failures that are not ProviderError keep their
        // original error.
        return when (val result = delegate.searchOptions(apiKey, token, port, token1)) {
            is Result2.Success -> Result2.Success(result.value)
            is Result2.Failure -> {
                val error = result.error
                val domainError = if (error is ProviderError) {
                    ErrorMapper.fromHttpCode(error.code)
                } else error
                Result2.Failure(domainError)
            }
        }
    }
}
