/*
 * Each method makes one remote call, either to apiService or to uploadClient, and maps the reply
 * to an Either whose Left holds an AnalysisResult. A Left from the safe-call wrapper is passed
 * through unchanged. On success, each method checks the body for the fields its domain type needs
 * and turns a missing one into InvalidResponse. The upload method is the exception: it judges the
 * HTTP status itself.
 */
package unnamed

import java.io.File

internal class BrandKitAssetRemoteDataSource(
    private val apiService: FreepikApi,
    private val uploadClient: TemporalUploadClient,
) : BrandKitAssetDataSource {

    override suspend fun requestTemporalUploadUrl(key: String): Either<AnalysisResult, TemporalUploadTarget> =
        when (val response = safeApiCall {
            apiService.requestTemporalUploadUrl(
                request = TemporalUploadUrlRequestScheme(key = key),
            )
        }) {
            is Either.Left -> Either.Left(response.value)
            is Either.Right -> {
                // A blank upload URL or path counts as missing, the same as null, so it takes the
                // InvalidResponse branch below.
                val upload = response.value.uploadUrl?.takeUnless { it.isBlank() }
                val path = response.value.path?.takeUnless { it.isBlank() }
                // Both upload URL and path are required, while readUrl is copied into the target
                // without any check.
                if (upload == null || path == null) {
                    Either.Left(AnalysisResult.InvalidResponse("temporary-upload-url answered without upload_url/path"))
                } else {
                    val target = TemporalUploadTarget(
                        uploadUrl = upload,
                        readUrl = response.value.readUrl,
                        path = path,
                    )
                    Either.Right(target)
                }
            }
        }

    override suspend fun uploadToTemporal(
        uploadUrl: String,
        file: File,
        contentType: String,
    ): Either<AnalysisResult, Unit> =
        when (val response = safeResponseCall { uploadClient.putFile(uploadUrl, file, contentType) }) {
            is Either.Left -> Either.Left(response.value)
            is Either.Right -> {
                // Success is judged from the underlying raw response's status, not from the
                // wrapper. A reply the wrapper let through with a non-2xx code still becomes an
                // HttpError carrying that code and message.
                val raw = response.value.raw()
                if (raw.isSuccessful) {
                    Either.Right(Unit)
                } else {
                    Either.Left(
                        AnalysisResult.HttpError(code = raw.code, message = raw.message),
                    )
                }
            }
        }

    override suspend fun verifyTemporalUpload(
        key: String,
        checksum: String,
        force: Boolean,
    ): Either<AnalysisResult, VerifyResult> =
        when (val response = safeApiCall {
            apiService.verifyTemporalUpload(
                request = VerifyTemporalUploadRequestScheme(
                    key = key,
                    checksum = checksum,
                    force = force,
                ),
            )
        }) {
            is Either.Left -> Either.Left(response.value)
            is Either.Right -> {
                // The integrity string is matched against each UploadIntegrity entry's value. A
                // null or unknown string gives a VerifyResult with null integrity rather than an
                // error, so callers must handle that case.
                val integrity = response.value.integrity
                val verified = VerifyResult(
                    exists = response.value.exists,
                    integrity = UploadIntegrity.entries.firstOrNull { it.value == integrity },
                )
                Either.Right(verified)
            }
        }

    override suspend fun fetchAssetFromTemporal(
        temporalKey: String,
        fallbackFilename: String,
    ): Either<AnalysisResult, AgentAssetRegistration> =
        when (val response = safeApiCall { apiService.registerAgentAsset(temporalKey, fallbackFilename) }) {
            is Either.Left -> Either.Left(response.value)
            is Either.Right -> {
                val data = response.value.data
                // Only the identifier is required. A missing data block or a blank identifier
                // becomes InvalidResponse, a missing originalFilename falls back to the caller's
                // fallbackFilename, and url is copied unchecked.
                val identifier = data?.identifier?.takeUnless { it.isBlank() }
                if (data == null || identifier == null) {
                    Either.Left(
                        AnalysisResult.InvalidResponse("agent-v2/assets/from-temporal answered without an identifier"),
                    )
                } else {
                    val registration = AgentAssetRegistration(
                        identifier = identifier,
                        // Blank or missing types fall back to "font".
                        type = data.type?.takeUnless { it.isBlank() } ?: "font",
                        originalFilename = data.originalFilename ?: fallbackFilename,
                        url = data.url,
                    )
                    Either.Right(registration)
                }
            }
        }
}
