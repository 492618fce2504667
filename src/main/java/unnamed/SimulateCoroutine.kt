/*
 * Builds a request body from the edit settings, sends it through api.simulateVideoAddition, and
 * turns the reply into a VideoModifierCost.
 */
package unnamed

/**
 * Asks the backend to simulate a video modification and returns its credit cost.
 */
suspend fun VideoEditRepositoryImpl.simulateCoroutine(
  modelSlug: String,
  videoUrl: String,
  resolution: String,
  realDuration: Double,
  trimStartSeconds: Double?,
  trimEndSeconds: Double?,
): VideoModifierCost {
  val body = buildMap<String, Any> {
    put("slug", modelSlug)
    put("videoUrl", videoUrl)
    if (resolution.isNotBlank()) {
      put("resolution", resolution)
    }
    // Rounds to two decimals, so 7.456 becomes 745.6, then 746, then 7.46.
    put("realDuration", Math.rint(realDuration * 100.0) / 100.0)

    val trimParams = buildTrimParams(
        trimStartSeconds,
        trimEndSeconds,
    )
    if (trimParams != null) {
      put("trimVideo", trimParams)
    }
  }

  val response = api.simulateVideoAddition(body)
  val data = response.data
  // A missing data or cost gives 0, and a negative cost is reported as positive.
  val cost = Math.abs(data?.creditsCost ?: 0)
  val unlimited = data?.isUnlimited == true
  return VideoModifierCost(credits = cost, isUnlimited = unlimited)
}
