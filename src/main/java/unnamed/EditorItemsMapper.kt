/*
 * Builds the adapter rows for the image editor screen and turns app errors into display text from
 * Android resources. Every list starts with a header for the image editor type. A reference row
 * follows unless the use case's reference type is "none".
 */
package unnamed

import com.daltarel.freepik.R
import com.daltarel.freepik.features.editchat.domain.model.ImageMetadata
import java.util.HashMap

/**
 *   EDITOR ITEMS MAPPER
 *
 *   Builds list of editor items for display
 *   Header item for image editor, image reference item
 *   when useCase.referenceType is not "none"
 */
class EditorItemsMapper(
    private val res: AndroidResources
) {

    /**
     * Returns the built list; a null use case still yields a header with an empty use-case label.
     */
    fun buildEditorItems(
        useCase: UseCaseItem?,
        imageMetadatas: HashMap<Event, ImageMetadata?>?
    ): AdapterItemList {
        val items = AdapterItems.create()

        val title = useCase?.name ?: ""
        val editorType = EditorType.IMAGE_EDITOR

        items.add(
            EditorHeaderItem(
                title = editorType.titleRes(),
                subTitle = editorType.subtitleRes(),
                icon = editorType.iconRes(),
                useCases = title,
                versionUpdate = ""
            )
        )

        val referenceTypeStr = useCase?.referenceType ?: ""
        // The check ignores case, so "None" also skips the row; a null use case or reference type
        // becomes "" and therefore adds the row.
        val hasReferenceType = referenceTypeStr.lowercase() != "none"
        if (hasReferenceType) {

            val title = res.getString(R.string.add_images, *emptyArray<Any>())
            val type = Event.IMAGE_REFERENCE

            // The preview is looked up under the image-reference event and falls back to an empty
            // string when the map, the entry or its preview is missing.
            val imagePreview = imageMetadatas?.get(type)?.preview?.toString() ?: ""

            items.add(
                ImageReferenceItem(
                    title = title,
                    type = type,
                    imagePreview = imagePreview
                )
            )
        }

        return items.build()
    }

    /**
     * Map an error to a human-friendly message.
     */
    fun errorMessage(error: AppError): String {
        // Group-creation errors show their own message text; every other error type that is not
        // matched falls back to the server-overload string.
        return when (error) {
            is ApiError.NetworkError -> res.getString(R.string.error_network_error)
            is ApiError.Unauthorized -> res.getString(R.string.error_unauthorized)
            is ApiError.RateLimit -> res.getString(R.string.error_rate_limit)
            is ApiError.GroupCreationError -> error.message
            is ApiError.ImageSizeError -> res.getString(R.string.image_size_error)
            else -> res.getString(R.string.error_server_overload)
        }
    }
}
