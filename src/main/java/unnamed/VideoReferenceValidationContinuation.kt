/*
 * Checks a video reference before upload: after VideoFiles.prepare, its lowercase extension must
 * be in supportedFormats, its size within the limit and, when constraints exist, its duration,
 * resolution and aspect ratio must pass checks read through MediaMetadataRetriever. The first
 * failing stage returns Either.Left with a localized GroupCreationError; otherwise the result of
 * chatRepository.uploadVideoReference is returned.
 */
package unnamed

import android.media.MediaMetadataRetriever
import com.daltarel.freepik.R
import java.io.File
import java.util.Locale

public suspend fun UploadVideoReferenceUseCase.validate(
    videoFile: File,
    constraints: VideoConstraints?,
    family: String,
    preventCreation: Boolean,
): Either<AnalysisResult, *> {
    val file = VideoFiles.prepare(videoFile, context)

    // 1. Validate file format
    val fileExtension = file.extension.lowercase(Locale.ROOT)
    val availableFormats = UploadVideoReferenceUseCase.supportedFormats
    val error =
        if (fileExtension !in availableFormats) {
            val availableFormatsText = availableFormats.joinToString(", ")
            val errorMessage = resources.getString(
                R.string.video_reference_invalid_format,
                availableFormatsText,
                fileExtension
            )
            AnalysisResult.GroupCreationError(errorMessage)
        } else {
            null
        }

    if (error != null) return Either.Left(error)

    // 2. Validate file size
    val maxSizeBytes = constraints?.maxFileSizeBytes ?: 209715200L
    val fileSizeBytes = file.length()
    val sizeError =
        if (fileSizeBytes > maxSizeBytes) {
            // Example: a 314572800-byte file against the default limit is reported as 200 MB
            // allowed and 300.00 MB actual.
            val maxMb = maxSizeBytes / 1048576.0
            val fileMb = fileSizeBytes / 1048576.0

            val errorMessage =
                resources.getString(
                    R.string.video_reference_file_too_large,
                    String.format("%.0f", maxMb),
                    String.format("%.2f", fileMb)
                )
            AnalysisResult.GroupCreationError(errorMessage)
        } else {
            null
        }
    if (sizeError != null) return Either.Left(sizeError)

    // 3. Validate video metadata
    val metadataError: AnalysisResult.GroupCreationError? =
        if (constraints == null) {
            null
        } else {
            val mmr = MediaMetadataRetriever()
            var error: AnalysisResult.GroupCreationError? = null
            try {
                mmr.setDataSource(file.absolutePath)
                // All three checks run and their messages are joined with newlines into one error,
                // so every failing requirement is shown at once.
                val errors =
                    listOfNotNull(
                        checkDuration(mmr, constraints),
                        checkResolution(mmr, constraints),
                        checkAspectRatio(mmr, constraints)
                    )
                if (errors.isNotEmpty()) {
                    error =
                        AnalysisResult.GroupCreationError(
                            resources.getString(
                                R.string.video_reference_requirements_not_met,
                                errors.joinToString("\n")
                            )
                        )
                }
            } catch (e: Exception) {
                // Any exception from setDataSource or the checks becomes a metadata error, with an
                // empty detail when the exception has no message.
                val errorMessage =
                    resources.getString(R.string.video_reference_metadata_error, e.message ?: "")
                error = AnalysisResult.GroupCreationError(errorMessage)
            } finally {
                // The retriever is released on every path, including after an exception.
                mmr.release()
            }
            error
        }
    if (metadataError != null) return Either.Left(metadataError)
    // 4. Upload video
    return chatRepository.uploadVideoReference(file, family, preventCreation)
}
