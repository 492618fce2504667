package unnamed

import com.daltarel.freepik.features.tti.framework.remote.model.RenderV4ResponseScheme
import java.util.UUID
import kotlin.random.Random
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope

/** What an image editor tool's request gives back: the family and the creations it started. */
typealias ImageResult = EditImageResult

/**
 * The source as the render endpoints take it: "creation:<sqid>" (else the numeric id), else its
 * remote image url; null for a local-only image.
 */
internal fun EditSource.creationRef(): String? =
    (creationSqid ?: creationId?.toString())?.let { "creation:$it" }
        ?: imageUrl?.takeIf { it.startsWith("https://") || it.startsWith("http://") }

/** The family a tool's results join: the reused one, else a new one. */
internal fun familyFor(reusedFamily: String?): String = reusedFamily ?: UUID.randomUUID().toString()

/**
 * Sends [count] render requests at once, each with its own seed in 0..999999. Partial success is
 * kept; the call fails only when every request fails, with the first error.
 */
internal suspend fun renderEach(
    count: Int,
    family: String,
    call: suspend (index: Int, seed: Int) -> RenderV4ResponseScheme,
): Either<ErrorInfo, ImageResult> {
    val results = coroutineScope {
        (0 until count).map { index -> async { safeApiCall { call(index, Random.nextInt(0, 1000000)) } } }.awaitAll()
    }
    val creations = results.mapNotNull { (it as? Result2.Success)?.value?.creation?.toDomain() }
    if (creations.isEmpty()) {
        return Either.Left(results.firstNotNullOfOrNull { (it as? Result2.Failure)?.value } ?: ApiError.UnknownError)
    }
    return Either.Right(ImageResult(family, creations))
}
