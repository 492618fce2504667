package unnamed

import java.io.File

interface ReferenceUploader {
    /**
     * Each call carries a position; fetchResult takes that position with the asset id.
     */
    suspend fun uploadReference(
        id: String,
        position: Int,
        shortName: String,
        source: ReferenceSource,
        callback: UploadCallback
    )

    suspend fun uploadFile(
        file: File,
        position: Int,
        shortName: String,
        callback: UploadCallback
    )

    suspend fun fetchResult(
        position: Int,
        assetId: String
    )
}
