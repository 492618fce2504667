package unnamed

import com.daltarel.freepik.features.ctv.framework.remote.scheme.EditVideoRequestScheme
import com.daltarel.freepik.features.ctv.framework.remote.scheme.ReferenceScheme
import com.daltarel.freepik.features.ctv.framework.remote.scheme.TrimVideoScheme
import java.io.File
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * The video edit chat's variation of its video (written from its one caller,
 * generateVariationCoroutine): the chat's request (features/ctv's EditVideoRequestScheme) goes to
 * video/feature/addition, and the creation it starts is followed on creation/{id} until it is no
 * longer queued or processing. One value is emitted: that creation, or the error that stopped the
 * request.
 */
class PricingCalculator(private val api: FreepikApi) {

    /**
     * [trimStartMs] and [trimEndMs] are the trim in milliseconds (sent in seconds); [references] are
     * image URLs; [model] is the picked edit mode's model ("auto" when none is picked). [aspectRatio],
     * [sessionId] and [file] have no field in the request scheme.
     */
    fun generateVariation(
        aspectRatio: String,
        prompt: String,
        sourceUrl: String,
        sessionId: String,
        resolution: String?,
        trimStartMs: Long?,
        trimEndMs: Long?,
        references: List<String>?,
        file: File?,
        model: String?,
    ): Flow<Result2<CreationDto?>> = flow {
        val request = EditVideoRequestScheme(
            model = model ?: "auto",
            prompt = prompt,
            videoUrl = sourceUrl,
            resolution = resolution,
            references = references?.map { ReferenceScheme(url = it) },
            trimVideo = if (trimStartMs != null && trimEndMs != null) TrimVideoScheme(trimStartMs / 1000.0, trimEndMs / 1000.0) else null,
        )
        val sent = tryPikasoCall { api.editVideo(request, null) }
        if (sent is Result2.Failure) {
            emit(sent)
            return@flow
        }
        val id = (sent as Result2.Success).value.creation?.id
        if (id == null) {
            emit(Result2.Success(null))
            return@flow
        }
        while (true) {
            val polled = tryPikasoCall { api.getCreationById(id).toDomain() }
            if (polled is Result2.Failure) {
                emit(polled)
                return@flow
            }
            val creation = (polled as Result2.Success).value
            if (creation.rawStatus != "queued" && creation.rawStatus != "processing") {
                emit(Result2.Success(creation))
                return@flow
            }
            delay(POLL_INTERVAL_MS)
        }
    }

    private companion object {
        const val POLL_INTERVAL_MS = 5_000L
    }
}
