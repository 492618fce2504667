package unnamed

import com.daltarel.freepik.features.brandkit.framework.remote.model.AgentAssetScheme
import com.daltarel.freepik.features.brandkit.framework.remote.model.TemporalUploadUrlResponseScheme
import com.daltarel.freepik.features.brandkit.framework.remote.model.VerifyTemporalUploadResponseScheme
import java.io.File

/**
 * The temporary storage the agent's files go through: ask where to upload, upload, verify the
 * stored bytes, and register a stored file as an agent asset.
 */
interface UploadService {
    /** Where a file of [mimeType] goes: its upload URL, read URL and storage path. */
    suspend fun requestUploadUrl(mimeType: String): ApiResult<TemporalUploadUrlResponseScheme>

    suspend fun uploadFile(uploadUrl: String, file: File, mimeType: String): ApiResult<Unit>

    /** Whether the file at [path] exists and matches [crc32c]; [final] lets the service keep it. */
    suspend fun verifyUpload(path: String, crc32c: String, final: Boolean): ApiResult<VerifyTemporalUploadResponseScheme>

    suspend fun createAsset(path: String, fileName: String): ApiResult<AgentAssetScheme>
}
