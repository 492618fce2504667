package unnamed

import com.daltarel.freepik.features.ctv.framework.remote.scheme.toDomain

/** The models the video edit screen offers (the service's clip-modify modes). */
class VideoModelsSource(private val api: FreepikApi) {
    /** API errors come back as a Failure. */
    suspend fun handle(): Result2<List<VideoEditModel>> =
        tryPikasoCall { api.getClipModifyModes().toDomain() }
}
