package unnamed

import com.daltarel.freepik.features.originals.framework.remote.model.toDomain
import kotlinx.coroutines.CancellationException

/** Originals series from the API, in the domain model. */
class OriginalsRepository(private val api: FreepikApi) {

    /** One series with its seasons and episodes in lang; a response without a usable series is a missing series. */
    suspend fun fetchSeries(slug: String, lang: String): Either<ApiError, ProductionDetail> =
        when (val result = call { api.getOriginalSeries(slug, lang).data?.let { toDomain(it) } }) {
            is Either.Left -> result
            is Either.Right -> result.value?.let { Either.Right(it) } ?: Either.Left(ApiError.NotFound)
        }

    /** The productions of the originals catalogue in lang; a response without data is an empty catalogue. */
    suspend fun fetchProductions(lang: String): Either<ApiError, List<ProductionCard>> =
        call { api.getOriginalProductions(lang).toDomain().orEmpty() }

    /** A thrown error becomes a Left, except cancellation. */
    private suspend fun <T> call(block: suspend () -> T): Either<ApiError, T> = try {
        Either.Right(block())
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        Either.Left(ErrorMapper.mapThrowable(e))
    }
}
