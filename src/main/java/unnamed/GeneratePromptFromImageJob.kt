/*
 * Turns the image picked as the image reference into a text prompt. The image is loaded as a
 * bitmap, encoded as base64 JPEG and sent to uploadInteractor. On success the returned prompt goes
 * into the current use case's config params and the items are rebuilt into stateFlow. Loading is
 * switched on at the start and off at the end on every path after that.
 */
package unnamed

import android.graphics.Bitmap
import android.net.Uri
import java.io.ByteArrayOutputStream
import kotlinx.coroutines.flow.update

internal suspend fun ImageUploadViewModel.GeneratePromptFromImageJob() {
		val iu = InputUsage.IMAGE_REFERENCE
		// With no picked reference image it returns before touching the state.
		val uri = selectedUris?.get(iu) ?: return
		stateFlow.update { it.copy(isLoading = true) }
		val bitmap = uriToBitmapUseCase(uri)
		if (bitmap != null) {
			val file = bitmapToMultipartUseCase(bitmap)
			when (val result = uploadInteractor.generatePromptFromImage(currentUseCaseView?.id.orEmpty(), file)) {
				is Result2.Success -> {
					val resultPrompt = result.value
					// A null use case or null configParams stays null, and the prompt is then
					// dropped.
					currentUseCaseView = currentUseCaseView?.let {
						it.copy(
							configParams = it.configParams?.copy(
								inputPrompt = resultPrompt.prompt
							)
						)
					}
					val cType = ContentTypeInfo.VIDEO_UPLOAD
					val u =
						itemBuilder.itemsForType(currentUseCaseView, iu, selectedUris)
					stateFlow.update {
						it.copy(
							data = u,
							isLoading = false,
							okButtonAvailable = true,
						)
					}
				}
				is Result2.Failure -> setError(result.error)
			}
		}
		// Runs after success, failure and an undecodable image alike, so loading never stays on.
		stateFlow.update {
			it.copy(isLoading = false)
		}

	}

/** Loads the picked image, scaled down for upload. */
private fun ImageUploadViewModel.uriToBitmapUseCase(uri: Uri): Bitmap? =
	BitmapFromUriCoroutine(uri, resourceProvider).load()

/** The image as the base64 JPEG the prompt service reads. */
private fun bitmapToMultipartUseCase(bitmap: Bitmap): String {
	val out = ByteArrayOutputStream()
	// Quality 90 on the 0–100 scale; NO_WRAP keeps the base64 text on one line.
	bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out)
	return android.util.Base64.encodeToString(out.toByteArray(), android.util.Base64.NO_WRAP)
}
