package unnamed

/**
 * Resolves a production's hero frame (the id of an originals video) to that video's URL, which the
 * detail screen plays as hero when the production has no hero video of its own.
 */
class FrameTrailerResolver(private val api: FreepikApi) {

    /** Null when the call fails or the video has no usable URL. */
    suspend fun resolve(frameId: String): String? =
        (safeApiCall { api.getOriginalVideo(frameId) } as? Result2.Success)?.value?.toDomain()?.videoUrl
}
