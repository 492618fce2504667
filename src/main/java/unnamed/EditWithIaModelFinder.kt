/*
 * Finds the item with id "edit_with_ia" among everything ItemSource2 returns, after
 * ChatToolRepository maps the items to UseCaseView. It then attaches the given image metadata to
 * that item. Returns null if the fetch fails or no item matches.
 */
package unnamed

import com.daltarel.freepik.features.editchat.domain.model.ImageMetadata

class EditWithIaModelFinder(
    private val repository: ItemSource2,
    private val modelProvider: ChatToolRepository
) {

    suspend fun findEditWithIaModel(image: ImageMetadata): UseCaseView? {
        return when (val outcome = repository.fetchAll()) {
            is Result2.Success -> {
                val items = outcome.value
                val images = modelProvider.mapToImages(items)

                // Only the first match is used. The copy carries the new metadata and leaves the
                // mapped list unchanged.
                return images.firstOrNull { it.id == "edit_with_ia" }?.copy(
                    imageMetadata = image
                )
            }
            is Result2.Failure -> {
                val error = outcome.error
                null
            }
        }
    }
}
