/*
 * Returns the stored items as a list, or an empty list when getValueOrNull gives null.
 */
package unnamed

private suspend fun LocalCollectionStore.getAllVideoGenerationMetadata(): List<VideoGenerationMetadata> {
        return listItems().getValueOrNull()?.toList().orEmpty()
    }
