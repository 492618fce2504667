/*
 * Flattens a filled-in form into a map from field ID to value, sends it with the render string to
 * the API and returns the outcome as a ResultWrapper. The call is tracked before the request is
 * sent. A success that carries a tracked job ID also saves a MediaGenerationJob through the
 * preview store's delegate. Cancellation is rethrown, and other exceptions become a Failure.
 */
package unnamed

import com.daltarel.freepik.features.render.framework.remote.model.RenderCreationRequestScheme
import com.daltarel.freepik.features.render.framework.remote.model.RenderResponseMapper
import javax.inject.Inject
import kotlinx.coroutines.CancellationException

class FormRenderUseCase @Inject constructor(
    private val repository: FreepikApi,
    private val previewStore: DelegatingHolder,
    private val tracker: EventsController,
) {
    suspend operator fun invoke(
        render: String,
        formRender: List<UseCaseFormPage>,
    ): ResultWrapper<RenderCreationResult?> {
        // Keys are field IDs, so a field on a later page with the same ID overwrites an earlier
        // one, and missing values become empty strings. Image fields send the image identifier,
        // sliders and booleans send their default value, and all other fields send their text.
        val fields = buildMap {
            formRender.forEach { page ->
                page.fields.forEach { field ->
                    val value = when (field.type) {
                        "image_selector", "image" -> field.fieldValue.imageMetadata?.identifier ?: ""
                        "slider", "boolean" -> field.fieldValue.defaultValue ?: ""
                        else -> field.fieldValue.text ?: ""
                    }

                    put(field.id, value)
                }
            }
        }

        tracker.track(ToolUseCase.RENDER_FORM.name, mapOf("data" to render))

        // A thrown error becomes a Failure, except cancellation.
        val result: ResultWrapper<RenderCreationResult?> = try {
            ResultWrapper.Success(RenderResponseMapper.toDomain(repository.renderUseCase(RenderCreationRequestScheme(render, fields)).data))
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            ResultWrapper.Failure(ErrorMapper.mapThrowable(e))
        }

        if (result is ResultWrapper.Success &&
            result.value?.trackedJobId != null
        ) {
            val jobId = result.value!!.trackedJobId!!

            // Only the first field of type "image" supplies the reference preview;
            // "image_selector" fields are not considered here.
            val usedImageMetadata =
                formRender.flatMap { page -> page.fields }
                    .firstOrNull { field -> field.type == "image" }?.fieldValue?.imageMetadata

            val viewJob = MediaGenerationJob(
                jobId = jobId,
                timestamp = 0.toLong(),
                prompt = render,
                referenceUri = usedImageMetadata?.preview,
                queueTimeMs = 120.toLong(),
            )

            val viewModelRepository =
                previewStore.delegate as EditModelRepository

            viewModelRepository.saveModel(viewJob)
        }

        return result
    }
}
