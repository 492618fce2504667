/*
 * Keeps the photo preview screen's state in one MutableStateFlow, which is exposed read-only as
 * state, and turns the image uri from the launch extras into a submitted creation.
 * loadImageFromArgs first records either the uri or an error. Only when a uri is present does it
 * launch a coroutine. That coroutine flags preparation, asks the repository to create a creation
 * from the uri, and then stores either the resulting metadata or a failure message.
 */
package com.daltarel.freepik.features.camera.presentation.ui

import android.net.Uri
import android.os.Build
import android.os.Parcelable
import androidx.lifecycle.viewModelScope
import com.daltarel.freepik.features.editchat.domain.model.ImageMetadata
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import unnamed.BaseViewModel
import unnamed.CreationRequestSubmitter
import unnamed.Either
import unnamed.PhotoPreviewArgs

internal class PhotoPreviewActivityViewModel(
    private val repository: CreationRequestSubmitter
) : BaseViewModel() {

  data class UiState(
      val imageUri: Uri? = null,
      val imageMetadata: ImageMetadata? = null,
      val isPreparingImage: Boolean = false,
      val error: String? = null
  )

  internal val uiState =
      MutableStateFlow(
              UiState(),
          )

  val state: StateFlow<UiState> = uiState.asStateFlow()

  fun loadImageFromArgs(args: PhotoPreviewArgs) {
    val extras = args.extras
    val imageUri: Uri? =
        if (extras != null) {
          // From API 33 the typed getParcelable is used. Older versions read an untyped Parcelable
          // and keep it only if it is a Uri, so a value of the wrong type becomes null.
          if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            extras.getParcelable("freepik:image_uri", Uri::class.java)
          } else {
            extras.getParcelable<Parcelable>("freepik:image_uri") as? Uri
          }
        } else {
          null
        }
    if (imageUri != null) {
      uiState.update {
          it.copy(
            imageUri = imageUri
        )
      }
    } else {
      uiState.update {
          it.copy(
            imageUri = null, error = "Invalid image URI"
        )
      }
    }

    /**
     * Reads back the state just written, so a missing uri stops here with the error set and no
     * coroutine launched.
     */
    if (state.value.imageUri == null) {
      return
    }

    viewModelScope.launch {
      uiState.update {
          it.copy(isPreparingImage = true)
      }
      val prepareResult =
          repository.createCreationFromUri(
              fileUri = state.value.imageUri!!,
          )

      when (prepareResult) {
        is Either.Right -> {
          val creationResult = prepareResult.value
          // The created creation's preview and file url strings are parsed into Uri values for
          // the metadata.
          val imageMetadata =
              ImageMetadata(
                  Uri.parse(creationResult.preview),
                  Uri.parse(creationResult.url),
                  identifier = creationResult.identifier,
                  creationId = creationResult.id,
              )

          uiState.update {
              it.copy(
                imageMetadata = imageMetadata, isPreparingImage = false
            )
          }
        }
        is Either.Left -> {
          // On failure the flag is cleared and a fixed message is set, while any earlier
          // imageMetadata is left unchanged.
          uiState.update {
              it.copy(
                isPreparingImage = false, error = "Failed to prepare image"
            )
          }
        }
      }
    }
  }
}
