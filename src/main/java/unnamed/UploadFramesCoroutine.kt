/*
 * Wraps an upload of base64 frames as a one-argument suspend lambda. Each run builds an
 * UploadFramesRequestScheme, calls the API's uploadFrames and turns the response's frame URLs into
 * a SuccessResult. label records whether the call has already been made, so a resume reads the
 * delivered result instead of uploading again.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import com.daltarel.freepik.features.videoGenerator.framework.remote.model.UploadFramesRequestScheme
import com.daltarel.freepik.features.videoGenerator.framework.remote.model.UploadFramesResponseScheme
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda

class UploadFramesCoroutine(
    private val repository: VideoGenerationApiDataSource,
    private val framesBase64: List<String>,
    continuation: Continuation<Any?>?
) : SuspendLambda(1, continuation), Function1<Continuation<Unit>, Any?> {

    private var label = 0

    override fun create(continuation: Continuation<*>): Continuation<Unit> {
        return UploadFramesCoroutine(
            repository = repository,
            framesBase64 = framesBase64,
            continuation = continuation as Continuation<Any?>?
        ) as Continuation<Unit>
    }

    override fun invoke(p1: Continuation<Unit>): Any? {
        return (create(p1) as UploadFramesCoroutine).invokeSuspend(Result.success(Unit))
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        val requestBody = UploadFramesRequestScheme(
            framesBase64 = framesBase64
        )

        // On the first pass label moves from 0 to 1 before the call; on resume, getOrThrow
        // rethrows a failed upload.
        val uploadResult = if (label == 0) {
            label = 1
            repository.api.uploadFrames(requestBody, this)
        } else {
            result.getOrThrow()
        }
        if (uploadResult == COROUTINE_SUSPENDED) {
            return COROUTINE_SUSPENDED
        }

        val response = uploadResult as UploadFramesResponseScheme
        // A null frameUrls becomes an empty list, so the SuccessResult never holds null.
        val urls: List<String> = response.frameUrls ?: emptyList()

        return SuccessResult(urls)
    }
}
