package unnamed

import android.net.Uri

import com.daltarel.freepik.features.collections.framework.remote.schemes.CreateCreationMetadataScheme
import com.daltarel.freepik.features.collections.framework.remote.schemes.CreateCreationRequestScheme
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class CreationRequestSubmitter(
    private val api: CreationRemoteSource,
    filenameRepository: FilenameRepository,
    private val uploader: ImageUploadSource
) {

    /**
     * Uploads the file, then posts a creation with source "upload", a new filename, no metadata
     * and no language.
     */
    suspend fun createCreationFromUri(
        fileUri: Uri,
        lyria3allowed: Boolean? = null,
        durationParam: Int? = null,
    ): Either<AnalysisResult, GenerationParams> {
        // The upload runs on the IO dispatcher. A null key means the upload failed, and nothing is
        // posted.
        val imageKey = withContext(Dispatchers.IO) {
            uploader.upload(fileUri)
        }
        // The duration and the lyria flag travel in the creation's metadata.
        return when (imageKey) {
            null -> Either.Left(ApiError.UploadFailed)
            else -> createCreation(imageKey, durationSeconds = durationParam?.toLong(), lyria3allowed = lyria3allowed)
        }
    }

    /*
     * Creates a remote creation using the api. Metadata is only sent when at least one of its
     * values is set.
     */
    suspend fun createCreation(
        imageKey: String,
        fileName: String? = null,
        source: String = "upload",
        durationSeconds: Long? = null,
        lyria3allowed: Boolean? = null,
        speechText: String? = null,
        language: String? = null,
    ): Either<AnalysisResult, GenerationParams> {
        // Any one of these three values is enough to build metadata. For example, speechText alone
        // still sends it. language is not part of this check.
        val generationParamsMetadata = if (durationSeconds != null || lyria3allowed != null || speechText != null) {
            CreateCreationMetadataScheme(speechText, durationSeconds, lyria3allowed, 0)
        } else {
            null
        }

        // When fileName is null, a new name is taken from FilenameRepository.
        // Fields in order: key, filename, source, metadata.
        val generationParamsRequest = CreateCreationRequestScheme(
            imageKey,
            fileName ?: FilenameRepository.newFilename(),
            source,
            generationParamsMetadata
        )

        return when (val result = api.createCollection(generationParamsRequest, language)) {
            is ApiResult.Success -> Either.Right(result.value)
            is ApiResult.LoadResultSuccess -> Either.Right(result.value)
            is ApiResult.Failure -> Either.Left(result.value)
        }
    }
}
