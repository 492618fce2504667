/*
 * Builds the image editor's opening chat items and turns generation errors into user-facing
 * strings through the resource provider. The list always starts with the tool's info header, then
 * adds an image option unless the use case's input type is "none", compared case-insensitively,
 * with a null use case counting as not "none".
 */
package unnamed

import com.daltarel.freepik.R
import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapterItem
import com.daltarel.freepik.features.editchat.domain.model.ImageMetadata

class EditChatMessageBuilder(
    private val resourceProvider: ResourceProvider
) {

    fun buildInitialMessages(
        useCase: UseCaseView?,
        inputs: Map<InputUsage, ImageMetadata?>?
    ): List<DelegateAdapterItem> {
        return buildList {
            add(
                GenerationInfoItem(
                    serviceTitle = R.string.image_editor_tool_title,
                    useCaseName = useCase?.title ?: "",
                    detailedView = R.string.image_editor_tool_description,
                    iconRes = ToolMetadata.IMAGE_EDITOR.iconRes
                )
            )

            // Offer an image input unless the use case takes none.
            if (useCase?.inputType.orEmpty().lowercase() != "none") {
                // The spread of an empty array passes no format arguments to the lookup.
                val label = resourceProvider.getString(R.string.add_images, *arrayOf<Any>())

                // The preview becomes an empty string when inputs is null, no reference image is
                // mapped, or it has no preview.
                add(
                    ToolOption.ImageOption(
                        label,
                        InputUsage.IMAGE_REFERENCE,
                        inputs?.get(InputUsage.IMAGE_REFERENCE)?.preview?.toString().orEmpty()
                    )
                )
            }
        }
    }

    /**
     * Cancellation reuses the error's own message, and any error type not listed gets the server
     * overload text.
     */
    fun getErrorMessage(generationError: GenerationError): String = when (generationError) {
        is ApiError.NetworkFailure -> resourceProvider.getString(R.string.error_network_error)
        is ApiError.Unauthorized -> resourceProvider.getString(R.string.error_unauthorized)
        is ApiError.RateLimit -> resourceProvider.getString(R.string.error_rate_limit)
        is ApiError.CancelledError -> generationError.message
        is ApiError.FileSpecsFailure -> resourceProvider.getString(R.string.image_size_error)
        else -> resourceProvider.getString(R.string.error_server_overload)
    }
}
