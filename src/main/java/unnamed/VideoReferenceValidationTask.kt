/*
 * Checks a video file and uploads it only when every check passes. The file's extension is checked
 * first, then its size, then duration, dimensions and frame rate, which are checked only when
 * constraints are given. The first failing stage returns a ResultWrapper.Failure holding an
 * ApiError.CancelledError with a localized message. Otherwise the result of
 * fileUploadApi.uploadVideo is returned unchanged.
 */
package unnamed

import android.media.MediaMetadataRetriever
import com.daltarel.freepik.R
import java.io.File
import java.util.Locale

class VideoReferenceValidationTask(
    private val videoFile: File,
    private val owner: UploadVideoReferenceUseCase,
    private val constraints: VideoReferenceConstraints?,
    private val family: String?,
    private val preventCreation: Boolean
) {

    suspend operator fun invoke(): Any? {
        // All later checks and the upload use this resolved file, not videoFile itself.
        val file = VideoFileResolver.resolve(videoFile, owner.context)

        // Lower-cased with Locale.ROOT, so "MP4" and "mp4" match the same way on any device
        // locale, provided allowedExtensions holds lower-case names.
        val extension = file
            .extension
            .lowercase(Locale.ROOT)

        val allowedExtensions = UploadVideoReferenceUseCase.allowedExtensions

        if (!allowedExtensions.contains(extension)) {
            return ResultWrapper.Failure(
                ApiError.CancelledError(
                    owner.stringProvider.getString(
                        R.string.video_reference_invalid_format,
                        allowedExtensions.joinToString(", "),
                        extension
                    )
                )
            )
        }

        // Without a constraint the limit is 200 × 1024 × 1024 = 209,715,200 bytes, and a file of
        // exactly that size passes.
        val maxSizeBytes = constraints?.file?.maxSize ?: DEFAULT_MAX_FILE_SIZE_BYTES
        val fileSize = file.length()

        if (fileSize > maxSizeBytes) {
            // Double division keeps fractions, e.g. 262,144,000 bytes gives 250.00 against a limit
            // of 200. String.format uses the default locale, so the decimal separator can be a
            // comma.
            val maxSizeMb = maxSizeBytes / BYTES_TO_MB_DIVISOR
            val actualSizeMb = fileSize / BYTES_TO_MB_DIVISOR

            return ResultWrapper.Failure(
                ApiError.CancelledError(
                    owner.stringProvider.getString(
                        R.string.video_reference_file_too_large,
                        String.format("%.0f", maxSizeMb),
                        String.format("%.2f", actualSizeMb)
                    )
                )
            )
        }

        // Metadata checks only run when constraints are given
        val error = constraints?.let { requirements ->
            val retriever = MediaMetadataRetriever()

            try {
                retriever.setDataSource(file.absolutePath)

                // Each validator returns null when satisfied, and all three run, so several
                // violations are reported together, one per line.
                val violations = buildList {

                    owner.validateDuration(retriever, requirements)
                        ?.let { add(it) }

                    owner.validateDimensions(retriever, requirements)
                        ?.let { add(it) }

                    owner.validateFrameRate(retriever, requirements)
                        ?.let { add(it) }
                }

                if (violations.isNotEmpty()) {
                    ApiError.CancelledError(
                        owner.stringProvider.getString(
                            R.string.video_reference_requirements_not_met,
                            violations.joinToString("\n")
                        )
                    )
                } else {
                    null
                }
            } catch (e: Exception) {
                ApiError.CancelledError(
                    owner.stringProvider.getString(
                        R.string.video_reference_metadata_error,
                        e.message ?: ""
                    )
                )
            } finally {
                // Runs on every path, including a thrown exception, so the retriever is always
                // released.
                retriever.release()
            }
        }

        error?.let {
            // Returns from invoke itself, skipping the upload.
            return ResultWrapper.Failure(it)
        }

        return owner.fileUploadApi.uploadVideo(
            file,
            family,
            preventCreation
        )
    }

    companion object {
        private const val DEFAULT_MAX_FILE_SIZE_BYTES = 200L * 1024 * 1024
        /**
         * Kept as a Double so size divisions don't truncate.
         */
        private const val BYTES_TO_MB_DIVISOR = 1024.0 * 1024.0
    }
}
