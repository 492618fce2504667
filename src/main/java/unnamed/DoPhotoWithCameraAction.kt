/*
 * Captures a video or a photo through the view model's picker source, clears the loading flag, and
 * then either stores the capture as the only selected item or records a photo's validation error.
 * Each state change runs in a compare-and-set retry loop, so an update made by someone else
 * between the read and the write is retried rather than overwritten.
 */
package unnamed

class DoPhotoWithCameraAction(private val viewModel: FramePickerViewModel) {

    suspend fun run() {
        // Video frames use the video picker's source, and any other frame type casts the photo
        // picker's source to CameraMediaSource, so any other kind of photo source throws a
        // ClassCastException.
        val source = if (viewModel.frameType == FrameType.Video) {
            viewModel.videoPicker.source.capture(CaptureMediaType.Video)
        } else {
            (viewModel.photoPicker.source as CameraMediaSource).capture(CaptureMediaType.Photo)
        }

        // Loading is cleared before the null check, so it is reset even when the capture returned
        // null.
        while (true) {
            val cur = viewModel.state.value
            val updated = cur.copy(loading = false)
            if (viewModel.state.compareAndSet(cur, updated)) break
        }

        if (source != null) {
            // Video captures go into the selection without validation.
            if (viewModel.frameType == FrameType.Video) {
                while (true) {
                    val cur = viewModel.state.value
                    val updated = cur.copy(selectedUris = listOf(source))
                    if (viewModel.state.compareAndSet(cur, updated)) break
                }
            } else {
                // Right means the photo passed and becomes the selection; Left puts its value into
                // error and keeps the previous selection.
                when (val validation = viewModel.uriValidator.validate(source)) {
                    is Either.Right -> {
                        while (true) {
                            val cur = viewModel.state.value
                            val updated = cur.copy(selectedUris = listOf(source))
                            if (viewModel.state.compareAndSet(cur, updated)) break
                        }
                    }
                    is Either.Left -> {
                        while (true) {
                            val cur = viewModel.state.value
                            val updated = cur.copy(error = validation.value)
                            if (viewModel.state.compareAndSet(cur, updated)) break
                        }
                    }
                }
            }
        }
    }
}
