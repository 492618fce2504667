package unnamed

import android.graphics.Bitmap
import kotlinx.coroutines.flow.update

// Loads the bitmap used as the change-camera source, recycling the previous one.
suspend fun ImageEditorFragmentViewModel.loadChangeCameraSource(url: String) {
  val newBitmap = analytics.fetchPage(url) ?: return
  uiState.update { state ->
    if (state.selectedTool == EditJobType.CHANGE_CAMERA) {
      recycleLater(state.changeCameraSourceBitmap)
      state.copy(changeCameraSourceBitmap = newBitmap)
    } else {
      // If the tool changed while the page was loading, the fetched bitmap is recycled instead of
      // stored.
      recycleLater(newBitmap)
      state
    }
  }
}
