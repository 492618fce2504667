package unnamed

import kotlinx.coroutines.CancellationException
import retrofit2.HttpException

/** The user's brand kits: the list, one kit's detail with its templates, and deletion. */
class BrandKitRepository(private val api: FreepikApi) {

    /** Kits without an id are left out. */
    suspend fun getBrandKits(): Either<ApiError, List<BrandKit>> =
        call { api.getBrandKits().data.orEmpty().mapNotNull { it.toDomain() } }

    /** A response without data is a missing kit. */
    suspend fun getBrandKit(id: String): Either<ApiError, BrandKitDetail> =
        when (val result = call { api.getBrandKitDetail(id).data?.toDomain(id) }) {
            is Either.Left -> result
            is Either.Right -> result.value?.let { Either.Right(it) } ?: Either.Left(ApiError.NotFound)
        }

    suspend fun deleteBrandKit(id: String): Either<ApiError, Unit> = call {
        val response = api.deleteBrandKit(id)
        if (!response.isSuccessful) throw HttpException(response)
    }

    /** A thrown error becomes a Left, except cancellation. */
    private suspend fun <T> call(block: suspend () -> T): Either<ApiError, T> = try {
        Either.Right(block())
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        Either.Left(ErrorMapper.mapThrowable(e))
    }
}
