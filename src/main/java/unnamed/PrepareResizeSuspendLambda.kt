package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update

fun ImageEditorViewModel.prepareResizeSuspend(version: EditorVersion): suspend CoroutineScope.() -> Unit =
  resize@{
    // Nothing changes if the bitmap can't be loaded.
    val bitmap = loadBitmap(version) ?: return@resize

    // if the resize tool is still selected, apply the bitmap size to the current layer
    if (uiState.value.selectedTool == EditorTool.RESIZE) {
      val current = uiState.value.currentVersion()

      // The size is applied only while the loaded version is still the current one.
      if (current?.id == version.id) {
        uiState.update {
          it.copy(
            resizeImageWidth = bitmap.width,
            resizeImageHeight = bitmap.height,
          )
        }
        fitLayerToFrame()
      }
    }
  }
