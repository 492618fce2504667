package unnamed

import javax.inject.Inject

class FormRenderUseCase @Inject constructor(
    private val repository: Brush,
    private val previewStore: DelegatingHolder,
    private val tracker: EventsController,
) {
    suspend operator fun invoke(
        render: String,
        formRender: List<UseCaseFormPage>,
    ): ResultWrapper<ApiError, RenderCreationResult?> {
        // Every field maps to a string: a missing value becomes "", and a repeated key keeps the
        // last value seen.
        val fields = buildMap {
            formRender.forEach { page ->
                page.fields.forEach { field ->
                    val value = when (field.type) {
                        "image_selector", "image" -> field.value.imageMetadata?.identifier ?: ""
                        "slider", "boolean" -> field.value.defaultValue ?: ""
                        else -> field.value.text ?: ""
                    }

                    put(field.key, value)
                }
            }
        }

        tracker.track(
            event = ToolUseCase.RENDER_FORM, data = render
        )

        val result = repository.render(render = render, fields = fields)

        if (result is ResultWrapper.Success &&
            result.value?.trackedJobId != null
        ) {
            // Both non-null assertions hold because of the check just above.
            val jobId = result.value!!.trackedJobId!!

            // Only the first field typed "image" supplies the reference; "image_selector" fields
            // are not used.
            val usedImageMetadata =
                formRender.flatMap { page -> page.fields }
                    .firstOrNull { field -> field.type == "image" }?.value?.imageMetadata

            val viewJob = MediaGenerationJob(
                jobId = jobId,
                timestamp = 0.toLong(),
                prompt = render,
                referenceUri = usedImageMetadata?.preview,
                queueTimeMs = 120.toLong(),
            )

            // This cast throws if the delegate is not an EditModelRepository.
            val viewModelRepository =
                previewStore.delegate as EditModelRepository

            viewModelRepository.saveModel(viewJob)
        }

        return result
    }
}
