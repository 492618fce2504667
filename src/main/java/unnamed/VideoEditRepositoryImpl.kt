/*
 * Calls EditVideoApi to price one edit, to submit an edit built from a parameter map, and to list
 * creations again. Each remote call rethrows cancellation, turns an HttpException into a typed
 * error through mapHttpError, and maps any other exception with ErrorMapper. Callers therefore get
 * a Result2 or ResultWrapper failure rather than an exception.
 */
package unnamed

import com.daltarel.freepik.features.videoGenerator.framework.remote.model.ErrorScheme
import com.squareup.moshi.Moshi
import kotlinx.coroutines.coroutineScope
import retrofit2.HttpException
import java.util.concurrent.CancellationException

/**
 * Prices edits (requestEdit, a Result2 of the cost) and sends them, returning the job id on
 * success; any missing id or failure becomes a ResultWrapper.Failure.
 */
class VideoEditRepositoryImpl(
  internal val api: EditVideoApi,
) : EditRequestService {

  /**
   * The cost of a modification (video/feature/simulate/addition, [simulateCoroutine]): the model's
   * slug, the source video's url, its resolution and duration, and the trim.
   */
  override suspend fun requestEdit(
    imageUrl: String,
    prompt: String,
    originalVideoId: String,
    duration: Double,
    trimStart: Double?,
    trimEnd: Double?,
  ): Result2<VideoModifierCost> =
    try {
      Result2.Success(simulateCoroutine(imageUrl, prompt, originalVideoId, duration, trimStart, trimEnd))
    } catch (e: CancellationException) {
      // Rethrown so coroutine cancellation propagates instead of becoming a Failure; it must come
      // before the generic Exception catch.
      throw e
    } catch (e: HttpException) {
      Result2.Failure(e.mapHttpError())
    } catch (e: Exception) {
      Result2.Failure(ErrorMapper.mapThrowable(e))
    }

  override suspend fun requestBatchEdit(
    slug: String,
    prompt: String,
    videoUrl: String,
    family: String,
    resolution: String,
    targetedAspectRatio: String?,
    originalVideoId: String,
    generationSessionJson: String?,
    trimStart: Double?,
    trimEnd: Double?,
    referenceImages: List<ReferenceData>,
  ): ResultWrapper<String> {
    // Optional fields are left out rather than sent empty: a blank resolution, a null or blank
    // aspect ratio, or an empty original video id.
    val paramMap = buildMap<String, Any> {
      put("slug", slug)
      put("family", family)
      put("prompt", prompt)
      put("videoUrl", videoUrl)
      if (resolution.isNotBlank()) {
        put("resolution", resolution)
      }
      if (!targetedAspectRatio.isNullOrBlank()) {
        put("targetedAspectRatio", targetedAspectRatio)
      }
      if (originalVideoId.isNotEmpty()) {
        put("originalVideoId", originalVideoId)
      }
      // Only Ready references with a non-empty url are sent. If none qualify, the "references" key
      // is left out entirely.
      val refs = referenceImages
        .filter { it.status == ReferenceData.Status.Ready && !it.url.isNullOrEmpty() }
        .map { ref ->
          buildMap<String, Any> {
            put("type", ref.type.value)
            put("url", ref.url ?: "")
            if (ref.name.isNotBlank()) {
              put("name", ref.name)
            }
          }
        }
        .ifEmpty { null }
      if (refs != null) put("references", refs)
      // "trimVideo" is added only when both trim bounds are present.
      buildTrimParams(trimStart, trimEnd)?.let { put("trimVideo", it) }
    }

    return try {
      val response = api.editVideoAddition(paramMap, generationSessionJson)

      val creationData = response.creation
      // Prefers trackedJobId and falls back to the creation id as text.
      val jobId = creationData?.trackedJobId ?: creationData?.id?.toString()

      // A response that is not successful, or that has no usable job id, is reported as
      // CancelledError.
      if (response.success && !jobId.isNullOrEmpty()) {
        ResultWrapper.Success(jobId)
      } else {
        ResultWrapper.Failure(ApiError.CancelledError())
      }
    } catch (e: CancellationException) {
      throw e
    } catch (e: HttpException) {
      ResultWrapper.Failure(e.mapHttpError())
    } catch (e: Exception) {
      ResultWrapper.Failure(ErrorMapper.mapThrowable(e))
    }
  }

  /** The given creations listed again ([refreshCreationsRequest]). */
  override suspend fun filterResults(prompt: List<*>): Any = refreshCreationsRequest(prompt.map { it.toString() })()

  /**
   * Returns the given list unchanged inside a coroutineScope.
   */
  suspend fun loadReferences(references: List<ReferenceData>): List<ReferenceData> = coroutineScope {
    references
  }

  /**
   * Check order matters: the first match wins, so 401/403 beat knownErrorCodes. An unparseable
   * body leaves error null and only the HTTP code decides.
   */
  private fun HttpException.mapHttpError(): GenerationError {
    val code = code()
    // A missing body reads as empty text. Any parse failure leaves error null.
    val errorBody = response()?.errorBody()?.string().orEmpty()
    val error = try {
      Moshi.Builder().build().adapter(ErrorScheme::class.java).fromJson(errorBody)
    } catch (e: Exception) {
      null
    }
    val apiCode = error?.code
    val apiMessage = error?.message ?: ""

    // For 422 with field errors, the first message of the first field wins, falling back to the
    // top-level message.
    if (code == 422 && !error?.errors.isNullOrEmpty()) {
      val firstMessage = error?.errors?.values?.firstOrNull()?.firstOrNull() ?: apiMessage
      return ApiError.NetworkError2(firstMessage)
    }

    // Either the HTTP status or the API code can pick a branch. For example, a 500 carrying API
    // code 400006 still yields InsufficientCreditsError.
    if (code == 402 || apiCode == 400006) {
      return ApiError.InsufficientCreditsError
    }

    if (code == 428 || apiCode == 412002) {
      return ApiError.ServerFailure(428, apiMessage)
    }

    if (code == 458) {
      return ApiError.SubscriptionRequiredError(
        message = apiMessage,
        requiredSubscriptions = error?.requiredSubscriptions ?: emptyList(),
      )
    }

    if (code == 457) {
      return ApiError.UserBanned(message = apiMessage)
    }

    if (code == 429) {
      return ApiError.ProviderError(message = apiMessage)
    }

    if (code == 403) return ApiError.ForbiddenError

    if (code == 401) return ApiError.UnauthorizedError

    if (apiCode != null && apiCode in knownErrorCodes) {
      return ApiError.RateLimitError
    }

    if (code == 408) return ApiError.TimeoutError

    // Every other case keeps the HTTP status and the API message.
    return ApiError.ServerFailure(code, apiMessage)
  }

  internal fun buildTrimParams(trimStart: Double?, trimEnd: Double?): Map<String, Double>? {
    // Null when either bound is missing, so the request then has no trim.
    if (trimStart == null || trimEnd == null) return null
    // Rounds to two decimals, with exact halves going to even: 3.14159 becomes 3.14, and 0.125
    // gives rint(12.5) = 12, so 0.12.
    fun round2(value: Double) = Math.rint(value * 100) / 100.0
    return mapOf(
      "startTime" to round2(trimStart),
      "endTime" to round2(trimEnd),
    )
  }
}
