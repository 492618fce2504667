/*
 * The result of a video upload. @JvmOverloads gives Java constructors that leave out message, or
 * both message and success.
 */
package unnamed

import android.net.Uri

data class UploadVideoReferenceResponse
    @JvmOverloads
    constructor(
        val success: Boolean = true,
        val path: Uri?,
        val size: Long,
        val originalName: String,
        val videoUploadId: String,
        val familyId: String,
        val creationId: String?,
        val message: String? = null,
    )
