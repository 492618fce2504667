/*
 * After an image is generated, runs the generation use case for it in TTI format and stores on the
 * image whether that call succeeded.
 */
package unnamed

import com.daltarel.freepik.features.tti.presentation.ui.ImageGeneratorFragmentViewModel

internal suspend fun handleImageGeneratedSuccess(
    viewModel: ImageGeneratorFragmentViewModel,
    imageGeneratedView: ImageGeneratedView,
    imageUrl: String
) {
    // Any result other than GenerationResult.Success gives false, so downloadRecord holds only
    // success or not.
    val downloadRecord = viewModel.generationUseCase(
        id = imageGeneratedView.id,
        imageUrl = imageUrl,
        format = WallpaperFormat.TTI
    ) is GenerationResult.Success

    viewModel.updateImage(
        imageGeneratedView.copy(
            downloadRecord = downloadRecord,
        )
    )
}
