/*
 * Turns confirmed text into an intake item. It builds a text block on the processor's dispatcher
 * and stores it under a fresh random key as uploading. It then starts that item's upload, switches
 * the screen to the main tab and refreshes.
 */
package unnamed

import kotlinx.coroutines.withContext
import java.util.UUID

class ConfirmTextCoroutine(
    private val viewModel: BrandKitIntakeViewModel,
    private val trimmed: String,
) {
    suspend fun run() {
        val processor = viewModel.textProcessor
        val textBlock = withContext(
            processor.dispatcher,
            ZipTextBlock(
                processor, trimmed,
                null
            )
        )
        val key = UUID.randomUUID().toString()
        viewModel.itemsById[key] = BrandKitIntakeViewModel.Item(
            textBlock,
            IntakeType.TEXT,
            null,
            trimmed,
            UploadStatus.UPLOADING,
            null
        )
        viewModel.uploadItem(key)
        viewModel.lastAddedItemId = key
        // Retries until compareAndSet succeeds, so a change made to the state between the read and
        // the write is not overwritten.
        while (true) {
            val state = viewModel.uiState
            val previous = state.value
            val newState = previous.copy(
                newActiveTab = BrandKitIntakeViewModel.Tab.MAIN,
                newTextInputError = null
            )
            if (state.compareAndSet(previous, newState)) break
        }
        viewModel.refresh()
    }
}
