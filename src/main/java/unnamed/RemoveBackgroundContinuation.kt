/*
 * Runs background removal on an editor version. It fetches the version's image, compresses it to
 * JPEG and runs executeRemoveBackground on the jobScheduler's store context. It then decodes the
 * returned bytes on ioDispatcher and stores the decoded bitmap as the subject, over the fetched
 * bitmap as background. Every path that returns normally clears isProcessing, and bitmaps not kept
 * in the state are recycled.
 */
package unnamed

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext

private suspend fun ImageEditorFragmentViewModel.applyRemoveBackground(version: EditorVersion) {
    val imageUrl = version.bestImageUrl
    
    val mask = if (imageUrl != null) fileProcessor.fetchPage(imageUrl) else null
    
    if (mask == null) {
        uiState.update { it.copy(isProcessing = false) }
        return
    }
    
    logEditorBitmap("background", mask)
    
    val byteStream = compress(95, Bitmap.CompressFormat.JPEG, mask)
    val cutoutResult =
        withContext(jobScheduler.store) { executeRemoveBackground(byteStream, jobScheduler) }
    
    when (cutoutResult) {
        is Result.Success -> {
            val bitmapData = cutoutResult.value
            val subject = withContext(ioDispatcher) {
                BitmapFactory.decodeByteArray(
                    bitmapData,
                    0,
                    bitmapData.size
                )
            }
            
            // Set inside the update lambda, which MutableStateFlow.update may run more than once
            // on contention, so the last run decides.
            var succeeded = false
            
            uiState.update { state ->
                if (!state.isRemoveBackground || subject == null) {
                    return@update state.copy(isProcessing = false)
                }
                
                succeeded = true
                
                state.copy(
                    editorMode = EditorMode.Cutout,
                    pendingEdit = null,
                    currentFilter = AdjustSettings.DEFAULT,
                    editorSubject = subject,
                    editorBackground = mask,
                    isProcessing = false
                )
            }
            
            // Bitmaps that did not end up in the state are released here
            if (!succeeded) {
                recycleBitmap(mask)
                recycleBitmap(subject)
            }
        }
        
        is Result.Failure -> {
            recycleBitmap(mask)
            uiState.update { it.copy(isProcessing = false) }
            handleError(cutoutResult.error)
        }
    }
}
